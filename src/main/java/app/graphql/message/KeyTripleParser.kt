/*
 * Builds a Message2.AsActionButtonUrl2 from three required strings read in order at fields 0 to 2.
 * CompositeRecordParser reads it as Button3's second fragment.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object KeyTripleParser : (ResponseReader) -> Message2.AsActionButtonUrl2 {
    override fun invoke(reader: ResponseReader): Message2.AsActionButtonUrl2 {
        return Message2.AsActionButtonUrl2(
            reader.readString(Message2.AsActionButtonUrl2.fields[0])!!,
            reader.readString(Message2.AsActionButtonUrl2.fields[1])!!,
            reader.readString(Message2.AsActionButtonUrl2.fields[2])!!
        )
    }
}
