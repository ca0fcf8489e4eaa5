/*
 * Builds a Message2.AsActionButtonDefault2 from three required strings read at fields 0 to 2.
 * CompositeRecordParser reads it as Button3's first fragment, and any null throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object StringTripleParser : (ResponseReader) -> Message2.AsActionButtonDefault2 {
    override fun invoke(reader: ResponseReader): Message2.AsActionButtonDefault2 {
        return Message2.AsActionButtonDefault2(
            reader.readString(Message2.AsActionButtonDefault2.fields[0])!!,
            reader.readString(Message2.AsActionButtonDefault2.fields[1])!!,
            reader.readString(Message2.AsActionButtonDefault2.fields[2])!!
        )
    }
}
