/*
 * Looks up the DataErrorCode whose rawValue equals the list item's string, and returns UNKNOWN__
 * when no entry matches.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.model.DataErrorCode

object EnumListItemReader :
    (ResponseReader.ListItemReader) -> DataErrorCode {
    override fun invoke(reader: ResponseReader.ListItemReader): DataErrorCode =
        reader.readString().let { str ->
            DataErrorCode.values().find { it.rawValue == str } ?: DataErrorCode.UNKNOWN__
        }
}
