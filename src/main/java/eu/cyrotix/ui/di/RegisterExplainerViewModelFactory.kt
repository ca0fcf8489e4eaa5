/*
 * Creates a RegisterExplainerViewModel whose sole dependency is the NavigationDispatcher from the
 * supplied Koin scope. Any parameters passed in are ignored.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.registration.explainer.RegisterExplainerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RegisterExplainerViewModelFactory: (Scope, ParametersHolder) -> RegisterExplainerViewModel = { scope, _ ->
    RegisterExplainerViewModel(
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
