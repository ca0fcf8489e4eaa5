/*
 * Collects one inner flow into the producer's channel, then clears the shared flag so the next
 * inner flow can start.
 */
package app.flow

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class ProducerCollectLambda(
    private val flow: Flow<Any?>,
    private val collecting: AtomicBoolean,
    private val producerScope: ProducerScope<Any?>,
) {
    suspend fun run() {
        try {
            flow.collect(ChannelForwardCollector(producerScope))
            // Allows the next inner flow to be collected.
            collecting.set(false)
        } catch (cancellation: CancellationException) {
            producerScope.cancel(cancellation)
        }
    }
}
