/*
 * Passes each value through the suspend transform before emitting the result to the wrapped
 * collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector(
    private val collector: FlowCollector<Any?>,
    private val transform: suspend (Any?) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(transform(value))
    }
}
