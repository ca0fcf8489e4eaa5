/*
 * Builds a Message2.AsActionButtonUrl3 from three required strings read at fields 0 to 2.
 * RecordWithLinksParser reads it as Button4's second fragment, and a null throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TripleLinkAltParser : (ResponseReader) -> Message2.AsActionButtonUrl3 {
    override fun invoke(reader: ResponseReader): Message2.AsActionButtonUrl3 {
        return Message2.AsActionButtonUrl3(
            reader.readString(Message2.AsActionButtonUrl3.fields[0])!!,
            reader.readString(Message2.AsActionButtonUrl3.fields[1])!!,
            reader.readString(Message2.AsActionButtonUrl3.fields[2])!!
        )
    }
}
