/*
 * Creates a RegisterEmailViewModel for Koin by resolving the registration repository, user status
 * check use case and navigation dispatcher from the scope, ignoring injection parameters.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.registration.email.RegisterEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterEmailViewModelFactory : (Scope, ParametersHolder) -> RegisterEmailViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterEmailViewModel =
        RegisterEmailViewModel(
            registerRepository = scope.get(),
            checkUserStatusUseCase = scope.get(),
            navigationDispatcher = scope.get(),
        )
}
