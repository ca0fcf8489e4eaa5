/*
 * Builds a Message2.AsVideoTemplate from two required strings and a required list of Button4
 * items, each parsed by RecordListItemParser.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ListedPairParser : (ResponseReader) -> Message2.AsVideoTemplate {
    override fun invoke(reader: ResponseReader): Message2.AsVideoTemplate {
        return Message2.AsVideoTemplate(
            reader.readString(Message2.AsVideoTemplate.fields[0])!!,
            reader.readString(Message2.AsVideoTemplate.fields[1])!!,
            reader.readList<Message2.Button4>(Message2.AsVideoTemplate.fields[2], RecordListItemParser)!!.map { it!! }
        )
    }
}
