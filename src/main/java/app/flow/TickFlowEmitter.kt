/*
 * Emits Unit once after the initial delay and then once every period, looping until the collecting
 * coroutine is cancelled.
 */
package app.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TickFlowEmitter(
    private val initialDelayMillis: Long,
    private val periodMillis: Long,
) {
    suspend fun emit(collector: FlowCollector<Unit>) {
        delay(initialDelayMillis)
        collector.emit(Unit)

        while (true) {
            delay(periodMillis)
            collector.emit(Unit)
        }
    }
}
