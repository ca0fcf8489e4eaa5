/*
 * Holds a subscription manager, the session store and two Apollo client sources, one passed as
 * authenticated and one as not, and defines no behavior of its own.
 */
package app.wiring

import app.graphql.clients.ApolloClientHolder
import app.graphql.clients.ApolloClientProvider
import app.repository.SessionStore
import app.download.SubscriptionManager2

internal class ApolloSubscriptionUseCase(
    private val subscriptionManager: SubscriptionManager2,
    private val sessionDataRepository: SessionStore,
    private val authenticatedApolloClientProvider: ApolloClientProvider,
    private val notAuthenticatedApolloClientProvider: ApolloClientHolder
)
