/*
 * Turns a flow of Apollo responses into a flow of their data, ending collection with a Throwable
 * when a response has errors or no data.
 */
package app.data.repository

import com.apollographql.apollo.api.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseFlow<T : Any>(
  val upstream: Flow<Response<T>>
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    upstream.collect(ResponseCollector(collector))
  }

  private class ResponseCollector<T : Any>(val collector: FlowCollector<T>) : FlowCollector<Response<T>> {
    override suspend fun emit(value: Response<T>) {
      when {
        // Errors win: a response carrying both data and errors still throws.
        value.hasErrors() -> {
          throw Throwable("Response has errors")
        }
        else -> {
          val data = value.data ?: throw Throwable("Response has no data")
          collector.emit(data)
        }
      }
    }
  }
}
