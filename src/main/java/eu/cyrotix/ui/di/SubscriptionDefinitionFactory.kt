/*
 * Builds SubscriptionDefinitionViewModel from four scope lookups, each typed by its constructor
 * parameter; a missing definition makes Koin throw when the view model is requested.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.subscription.SubscriptionDefinitionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionDefinitionFactory : (Scope, ParametersHolder) -> SubscriptionDefinitionViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SubscriptionDefinitionViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
