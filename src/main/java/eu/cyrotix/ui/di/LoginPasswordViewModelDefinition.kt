/*
 * Builds a LoginPasswordViewModel for Koin from the login, logout and user-status use cases, the
 * app-check repository and the navigation dispatcher, each looked up by type in the given scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.login.password.LoginPasswordViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginPasswordViewModelDefinition : Function2<Scope, ParametersHolder, LoginPasswordViewModel> {
    /**
     * Every call resolves its dependencies afresh and returns a new view model; Koin throws if any
     * of the five types has no unqualified definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LoginPasswordViewModel =
        LoginPasswordViewModel(
            scope.get(LoginUseCase::class, null, null),
            scope.get(AppCheckRepository::class, null, null),
            scope.get(LogoutUseCase::class, null, null),
            scope.get(CheckUserStatusUseCase::class, null, null),
            scope.get(NavigationDispatcher::class, null, null)
        )

    companion object {
        val instance = LoginPasswordViewModelDefinition()
    }
}
