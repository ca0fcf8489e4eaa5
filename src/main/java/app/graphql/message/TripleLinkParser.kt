/*
 * Builds a Message2.AsActionButtonDefault3 from three required strings at fields 0 to 2.
 * RecordWithLinksParser reads it as Button4's first fragment, and any null throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TripleLinkParser : (ResponseReader) -> Message2.AsActionButtonDefault3 {
    override fun invoke(reader: ResponseReader): Message2.AsActionButtonDefault3 {
        return Message2.AsActionButtonDefault3(
            reader.readString(Message2.AsActionButtonDefault3.fields[0])!!,
            reader.readString(Message2.AsActionButtonDefault3.fields[1])!!,
            reader.readString(Message2.AsActionButtonDefault3.fields[2])!!
        )
    }
}
