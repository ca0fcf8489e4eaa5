package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * The chat Apollo clients keep no normalized cache, so operation data is never written back.
 */
internal val noCacheMarshaller = ResponseFieldMarshaller {
  throw UnsupportedOperationException("chat operation data is not written to a cache")
}
