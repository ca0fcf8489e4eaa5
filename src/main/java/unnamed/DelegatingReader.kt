package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.message.Message2

object DelegatingReader : Function1<ResponseReader, Any> {

  override fun invoke(reader: ResponseReader): Any {
    // Returns Any because the result comes from Message2.mapper unchanged.
    return Message2.mapper.map(reader)
  }
}
