/*
 * Builds an ApolloSubscriptionUseCase from four dependencies resolved in the Koin scope; it is
 * internal, so only code in this Kotlin module can reference it.
 */
package app.di

import app.graphql.clients.ApolloClientHolder
import app.graphql.clients.ApolloClientProvider
import app.repository.SessionStore
import app.download.SubscriptionManager2
import app.wiring.ApolloSubscriptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val QuadFactory: Scope.( ParametersHolder ) -> ApolloSubscriptionUseCase = { ApolloSubscriptionUseCase(get<SubscriptionManager2>(), get<SessionStore>(), get<ApolloClientProvider>(), get<ApolloClientHolder>()) }
