/*
 * Builds a Message2.AsButton from two required strings read in order at fields 0 and 1, and a null
 * in either throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object PairRecordAltParser : (ResponseReader) -> Message2.AsButton {
    override fun invoke(reader: ResponseReader): Message2.AsButton {
        return Message2.AsButton(
            reader.readString(Message2.AsButton.fields[0])!!,
            reader.readString(Message2.AsButton.fields[1])!!
        )
    }
}
