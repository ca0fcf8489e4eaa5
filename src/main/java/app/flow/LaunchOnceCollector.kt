/*
 * Starts collecting an inner flow only when no other inner flow holds the shared flag, so inner
 * flows never overlap.
 */
package app.flow

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LaunchOnceCollector(
    private val collecting: AtomicBoolean,
    private val launchScope: ProducerScope<Any?>,
    private val producerScope: ProducerScope<Any?>,
) : FlowCollector<Flow<Any?>> {
    override suspend fun emit(value: Flow<Any?>) {
        // Inner flows arriving while another one is still collected are dropped.
        if (collecting.compareAndSet(false, true)) {
            // launch returns at once, so the outer collection keeps going, and
            // ProducerCollectLambda later clears the flag.
            launchScope.launch {
                ProducerCollectLambda(value, collecting, producerScope).run()
            }
        }
    }
}
