/*
 * Builds a SubscriptionManagerImpl from five dependencies resolved in the Koin scope.
 */
package app.di

import app.dispatchers.DispatchersProvider
import app.download.SubscriptionManagerImpl
import app.graphql.clients.ApolloClientProvider
import app.network.InternetConnectionStatusChecker
import app.repository.RemoteApi
import app.repository.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If any of the five types has no definition in the scope, Koin throws an error here.
 */
val SingletonAggregateFactory: Scope.( ParametersHolder ) -> SubscriptionManagerImpl = { SubscriptionManagerImpl(get<SessionStore>(), get<RemoteApi>(), get<InternetConnectionStatusChecker>(), get<ApolloClientProvider>(), get<DispatchersProvider>()) }
