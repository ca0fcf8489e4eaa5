/*
 * Reads one list item as a string and returns the ParametersErrorCode whose rawValue equals it, or
 * UNKNOWN__ when none matches.
 */
package unnamed

import app.graphql.model.ParametersErrorCode
import com.apollographql.apollo.api.internal.ResponseReader

object ListItemEnumReader : Function1<ResponseReader.ListItemReader, ParametersErrorCode> {
  override fun invoke(reader: ResponseReader.ListItemReader): ParametersErrorCode {
    val value = reader.readString()
    return ParametersErrorCode.values().find { it.rawValue == value }
        ?: ParametersErrorCode.UNKNOWN__
  }
}
