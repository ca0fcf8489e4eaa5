/*
 * Turns a list item string into a ParametersErrorCode by matching it against each constant's
 * rawValue. Any string that matches no constant falls back to UNKNOWN__, so an unrecognised code
 * does not stop parsing.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.model.ParametersErrorCode

object SafeEnumReader : Function1<ResponseReader.ListItemReader, ParametersErrorCode> {
  override fun invoke(reader: ResponseReader.ListItemReader): ParametersErrorCode {
    return reader.readString().let { rawValue -> ParametersErrorCode.values().find {
              (it.rawValue == rawValue)
            } ?: ParametersErrorCode.UNKNOWN__ }
  }
}
