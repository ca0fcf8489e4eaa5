/*
 * Wraps the web socket connection state in a cold flow of consecutive-value pairs, with the
 * pairing state kept per collection.
 */
package app.chat2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class ConnectionStateFlow(private val viewModel: app.chat2.ChatProcessorImpl) {
    /**
     * Emits (previous, current) pairs of the connection state; the first value only primes the previous one.
     */
    operator fun invoke(): Flow<Pair<Boolean, Boolean>> {
        val origin =
            viewModel.subscribeToWebSocketConnectionStatusChangesUseCase.webSocketConnectionStatusChecker.state
        return flow {
            // Created inside the flow builder, so each collector starts from its own unset
            // previous value.
            val last = Ref.ObjectRef<Any?>().apply { element = app.flow.UnsetMarker }
            origin.collect(
                object : FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        val prev = last.element
                        // Identity check against the marker; for example, states true, false, true
                        // emit (true, false) and then (false, true).
                        if (prev !== app.flow.UnsetMarker) {
                            // Only Boolean values are stored after the marker, so this cast holds.
                            this@flow.emit(Pair(prev as Boolean, value))
                        }
                        last.element = value
                    }
                },
            )
        }
    }
}
