/*
 * Forwards each emitted value into a producer's channel, and emit suspends until send returns.
 */
package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class ChannelForwardCollector(
    private val producerScope: ProducerScope<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        producerScope.send(value)
    }
}
