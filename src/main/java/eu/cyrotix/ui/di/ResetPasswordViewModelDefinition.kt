/*
 * Constructs a ResetPasswordViewModel from six lookups in the Koin scope, made by type: the
 * password and app check repositories, the login, logout and user status use cases, and the
 * navigation dispatcher.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.password.reset.ResetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ResetPasswordViewModelDefinition : (Scope, ParametersHolder) -> ResetPasswordViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = ResetPasswordViewModel(
        passwordRepository = scope.get(),
        loginUseCase = scope.get(),
        logoutUseCase = scope.get(),
        appCheckRepository = scope.get(),
        checkUserStatusUseCase = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
