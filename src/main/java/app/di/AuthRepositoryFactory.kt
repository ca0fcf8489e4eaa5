/*
 * Builds a SubscriptionStateObserver for Koin. Its one constructor argument is resolved from the
 * scope by type, and the parameters are unused.
 */
package app.di

import app.network.SubscriptionStateObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRepositoryFactory : Function2<Scope, ParametersHolder, SubscriptionStateObserver> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionStateObserver {
        return SubscriptionStateObserver(scope.get())
    }
}
