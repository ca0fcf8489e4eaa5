/*
 * Builds a Message2.Button2 from three required strings read at fields 0 to 2, and
 * ListItemRecordParser uses it for each list item. A null throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TripleRecordParser : (ResponseReader) -> Message2.Button2 {
    override fun invoke(reader: ResponseReader): Message2.Button2 {
        return Message2.Button2(
            reader.readString(Message2.Button2.fields[0])!!,
            reader.readString(Message2.Button2.fields[1])!!,
            reader.readString(Message2.Button2.fields[2])!!
        )
    }
}
