/*
 * Reads one list element as an object through CompositeRecordParser. A null element throws rather
 * than giving a null entry.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object CompositeListItemParser : (ResponseReader.ListItemReader) -> Message2.Button3 {
    override fun invoke(reader: ResponseReader.ListItemReader): Message2.Button3 {
        return reader.readObject(CompositeRecordParser)!!
    }
}
