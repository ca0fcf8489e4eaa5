/*
 * Builds a Message2.Element. Fields 0 and 1 are required strings, fields 2 and 3 are optional
 * strings, and field 4 is a required Button3 list parsed per item by CompositeListItemParser.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ListedRecordParser : (ResponseReader) -> Message2.Element {
    override fun invoke(reader: ResponseReader): Message2.Element {
        return Message2.Element(
            reader.readString(Message2.Element.fields[0])!!,
            reader.readString(Message2.Element.fields[1])!!,
            reader.readString(Message2.Element.fields[2]),
            reader.readString(Message2.Element.fields[3]),
            reader.readList<Message2.Button3>(Message2.Element.fields[4], CompositeListItemParser)!!.map { it!! }
        )
    }
}
