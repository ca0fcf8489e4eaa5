/*
 * Reads one list element through ListedRecordParser into a Message2.Element, and throws if the
 * element is null.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ListedRecordItemParser : (ResponseReader.ListItemReader) -> Message2.Element {
    override fun invoke(reader: ResponseReader.ListItemReader): Message2.Element {
        return reader.readObject(ListedRecordParser)!!
    }
}
