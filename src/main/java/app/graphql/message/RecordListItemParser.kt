/*
 * Reads one list element as an object through RecordWithLinksParser for ListedPairParser, and a
 * null element throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object RecordListItemParser : (ResponseReader.ListItemReader) -> Message2.Button4 {
    override fun invoke(reader: ResponseReader.ListItemReader): Message2.Button4 {
        return reader.readObject(RecordWithLinksParser)!!
    }
}
