/*
 * Creates SubscriptionViewModel for Koin, resolving all six constructor arguments by type from the
 * scope each time the factory is invoked.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.subscription.SubscriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionFactory : (Scope, ParametersHolder) -> SubscriptionViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SubscriptionViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
