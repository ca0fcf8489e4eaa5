/*
 * Restarts the manager's topics and then resets its scope whenever a connection state pair shows a
 * reconnect.
 */
package app.download

import kotlin.Pair

internal class ConnectionRestoreCollector(
    private val pair: Pair<Boolean, Boolean>,
    private val manager: SubscriptionManagerImpl
) {
    fun invokeSuspend() {
        val wasConnected = pair.first
        val isConnected = pair.second
        // Only false-to-true triggers; staying connected or losing the connection does nothing.
        if (!wasConnected && isConnected) {
            manager.restartTopics()
            manager.scope.reset()
        }
    }
}
