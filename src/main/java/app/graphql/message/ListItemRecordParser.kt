/*
 * Reads one list element as an object through TripleRecordParser, and throws if the element is
 * null.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ListItemRecordParser : (ResponseReader.ListItemReader) -> Message2.Button2 {
    override fun invoke(reader: ResponseReader.ListItemReader): Message2.Button2 {
        return reader.readObject(TripleRecordParser)!!
    }
}
