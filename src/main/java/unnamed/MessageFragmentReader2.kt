/*
 * Wraps Message2's reader constructor as a function value for readFragment callers.
 */
package unnamed

import app.graphql.message.Message2
import com.apollographql.apollo.api.internal.ResponseReader

object MessageFragmentReader2: (ResponseReader) -> Message2 {
  operator override fun invoke(reader: ResponseReader): Message2 {
    return Message2(reader)
  }
}
