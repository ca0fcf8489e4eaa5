/*
 * Turns one string list item into a CredentialsErrorCode by scanning each constant's rawValue in
 * declaration order, so the first match wins.
 */
package unnamed

import app.graphql.model.CredentialsErrorCode
import com.apollographql.apollo.api.internal.ResponseReader

object SafeEnumReader2: (ResponseReader.ListItemReader) -> CredentialsErrorCode {
  operator override fun invoke(reader: ResponseReader.ListItemReader): CredentialsErrorCode {
    val rawValue = reader.readString()
    // Values the client does not know map to UNKNOWN__.
    return CredentialsErrorCode.values().find { it.rawValue == rawValue } ?: CredentialsErrorCode.UNKNOWN__
  }
}
