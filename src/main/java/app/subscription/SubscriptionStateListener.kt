/*
 * Publishes whether the subscription manager is connected: each state change emits true to the
 * observer's mutableState only for ACTIVE and false for every other state, and the previous state
 * is ignored.
 */
package app.subscription

import app.network.SubscriptionStateObserver
import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener
import com.apollographql.apollo.subscription.SubscriptionManagerState

internal class SubscriptionStateListener(private val host: SubscriptionStateObserver) :
    OnSubscriptionManagerStateChangeListener {

    override fun onStateChange(
        fromState: SubscriptionManagerState,
        toState: SubscriptionManagerState
    ) {
        // tryEmit does not suspend, and its result is not checked.
        host.mutableState.tryEmit(
            when (toState) {
                SubscriptionManagerState.ACTIVE -> true
                else -> false
            }
        )
    }
}
