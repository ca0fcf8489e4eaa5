package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/*
 * Forwards the latest value of this flow, then waits [delayMillis] before forwarding the next one.
 * Values arriving in the meantime are conflated.
 */
internal fun <T : Any> Flow<T>.throttleLatest(delayMillis: Long): Flow<T> {
    val flow = this
    return channelFlow {
        // Inside coroutineScope, `this` is the inner scope, so the channelFlow producer is
        // captured here to send downstream.
        val producerScope = this
        coroutineScope {
            // A conflated buffer keeps only the newest value, so items arriving during the delay
            // replace each other.
            val channel = Channel<T>(Channel.CONFLATED)

            launch {
                for (item in channel) {
                    producerScope.send(item)
                    delay(delayMillis)
                }
            }

            flow.collect { channel.send(it) }

            // Closing the channel lets the loop forward any pending value and then end, so coroutineScope can return.
            channel.close()
        }
    }
}
