package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

/**
 * Operators that can fuse with downstream flows should extend this class.
 * This class helps to preserve interceptor declared in the [context].
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    bufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, bufferOverflow) {

    /**
     * Takes the fast paths only when `b` is OPTIONAL_CHANNEL. Any other value always goes through
     * the channel-based collection in super.
     */
    override suspend fun a(collector: FlowCollector<T>) {
        // fastpath when channel creation is not needed
        if (b == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + a // compute resulting collect context
            // optimization to avoid extra indirect invokeSuspend when we can re-use current context
            if (newContext == collectContext) {
                return j(collector)
            }
            // The interceptor is unchanged and only other elements differ. The context can then be
            // switched without a dispatch, with the new context's thread context elements applied.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // _Also_ optimize the case when new dispatcher is not needed
                val originalContext = coroutineContext
                // Sending and no-op collectors need no wrapping to restore the original context
                val undispatchedCollector: FlowCollector<T> = when (collector) {
                    is SendingCollector<*>, is NopCollector -> collector
                    else -> UndispatchedContextCollector(collector, originalContext)
                }
                return withContextUndispatched(
                    newContext,
                    undispatchedCollector,
                    threadContextElements(newContext)
                ) { j(it) }
            }
        }
        // slowpath default implementation via channels
        super.a(collector)
    }

    /**
     * Channel path: every upstream emission is handed to `scope` through SendingCollector.
     */
    override suspend fun g(scope: ProducerScope<T>) =
        j(SendingCollector(scope))

    /**
     * Collects the upstream [d] into the given [collector] in the current context.
     */
    public abstract suspend fun j(collector: FlowCollector<T>)

    /**
     * Shows the upstream before this flow's own description, as "upstream -> channel flow".
     */
    override fun toString(): String = "$d -> ${super.toString()}"
}
