/*
 * Exposes whether the Apollo subscription manager is ACTIVE as a Boolean flow. The client is
 * fetched once at construction; init seeds the flow with the current state and then registers a
 * SubscriptionStateListener that is handed this observer, whose mutableState is internal so it can
 * be written from outside the class.
 */
package app.network

import app.network.WebSocketConnectionStatusChecker
import app.flow.latestFlow
import app.graphql.clients.ApolloClientProvider
import app.subscription.SubscriptionStateListener
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.SubscriptionManagerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * [WebSocketConnectionStatusChecker] implementation
 * which exposes a flow indicating whether the Apollo subscription manager is active
 */
internal class SubscriptionStateObserver(
    private val clientProvider: ApolloClientProvider
) : WebSocketConnectionStatusChecker {
    internal val mutableState = latestFlow<Boolean>()
    override val state: Flow<Boolean> = mutableState.asSharedFlow()

    private val apolloClient: ApolloClient = clientProvider.getApolloClient()

    init {
        // Seeds the flow with the state at construction time, before any listener event can
        // arrive.
        mutableState.tryEmit(
            apolloClient.subscriptionManager.state ==
                    SubscriptionManagerState.ACTIVE
        )

        val listener = SubscriptionStateListener(this)
        checkNotNull(listener) { "onStateChangeListener is null" }
        apolloClient.subscriptionManager.addOnStateChangeListener(listener)
    }
}
