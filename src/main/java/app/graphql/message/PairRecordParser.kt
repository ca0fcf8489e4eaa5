/*
 * Builds a Message2.AsAudioTemplate from the two required strings at fields 0 and 1, in that
 * order. A missing value throws at its !!.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object PairRecordParser : (ResponseReader) -> Message2.AsAudioTemplate {
    override fun invoke(reader: ResponseReader): Message2.AsAudioTemplate {
        return Message2.AsAudioTemplate(
            reader.readString(Message2.AsAudioTemplate.fields[0])!!,
            reader.readString(Message2.AsAudioTemplate.fields[1])!!
        )
    }
}
