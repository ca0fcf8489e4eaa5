/*
 * Wraps Message2.mapper as a function that reads one Message2 from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.message.Message2

object MessageFragmentReader : (ResponseReader) -> Message2 {
    override fun invoke(reader: ResponseReader): Message2 = Message2.mapper.map(reader)
}
