/*
 * Creates HomeViewModel for Koin, resolving its four constructor arguments by type from the scope,
 * so each needs a matching definition.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeFactory : (Scope, ParametersHolder) -> HomeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = HomeViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
