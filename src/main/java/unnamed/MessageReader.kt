/*
 * Turns a response object into Message2 by passing the reader to Message2.mapper.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.message.Message2

object MessageReader : (ResponseReader) -> Message2 {
  override fun invoke(reader: ResponseReader): Message2 {
    return Message2.mapper.map(reader)
  }
}
