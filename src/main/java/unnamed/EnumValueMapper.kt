/*
 * Reads one string from a list item and returns the ParametersErrorCode whose rawValue equals it,
 * or UNKNOWN__ when no constant matches.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import app.graphql.model.ParametersErrorCode

object EnumValueMapper : (ListItemReader) -> Any {
    override fun invoke(reader: ListItemReader): Any {
        val valueKey = reader.readString()
        return ParametersErrorCode.values().firstOrNull { it.rawValue == valueKey }
                ?: ParametersErrorCode.UNKNOWN__
    }
}
