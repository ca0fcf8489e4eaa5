/*
 * Creates a RegisterPasswordViewModel for Koin; the sign-up repository, user status check use case
 * and navigation dispatcher are each resolved from the scope by type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.registration.password.RegisterPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterPasswordViewModelFactory : (Scope, ParametersHolder) -> RegisterPasswordViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterPasswordViewModel =
        RegisterPasswordViewModel(
            signUpRepository = scope.get(),
            checkUserStatusUseCase = scope.get(),
            navigationDispatcher = scope.get(),
        )
}
