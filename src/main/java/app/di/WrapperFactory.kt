/*
 * Builds a SubscriptionManagerHolder around the SubscriptionManager2 resolved from the calling
 * Koin scope.
 */
package app.di

import app.download.SubscriptionManager2
import app.wiring.SubscriptionManagerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WrapperFactory: Scope.( ParametersHolder ) -> SubscriptionManagerHolder = { SubscriptionManagerHolder(get<SubscriptionManager2>()) }
