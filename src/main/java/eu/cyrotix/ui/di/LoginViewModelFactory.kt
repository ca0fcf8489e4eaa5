/*
 * Builds the LoginViewModel from the CountriesRepository, the LoginRepository and the
 * NavigationDispatcher, all taken from the caller's Koin scope. It ignores the parameters holder.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.ui.login.LoginViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If any of the three types has no definition, the lookup throws before the view model is built.
 */
internal val LoginViewModelFactory: (Scope, ParametersHolder) -> LoginViewModel = { scope, _ ->
    LoginViewModel(
        countriesRepository = scope.get(CountriesRepository::class),
        loginRepository = scope.get(LoginRepository::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
