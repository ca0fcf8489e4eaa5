/*
 * Koin definition that builds a CarExplainerViewModel whose only dependency, the navigation
 * dispatcher, is resolved by type, without a qualifier, from the calling scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.explainer.CarExplainerViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CarExplainerViewModelDefinition : Function2<Scope, ParametersHolder, CarExplainerViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): CarExplainerViewModel =
        CarExplainerViewModel(
            scope.get(NavigationDispatcher::class, null, null),
        )

    companion object {
        val instance = CarExplainerViewModelDefinition()
    }
}
