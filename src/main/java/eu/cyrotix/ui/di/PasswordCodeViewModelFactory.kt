/*
 * Creates a PasswordCodeViewModel from the Koin scope, resolving the password repository and
 * navigation dispatcher by type; injection-time parameters are not used.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.password.code.PasswordCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PasswordCodeViewModelFactory : (Scope, ParametersHolder) -> PasswordCodeViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): PasswordCodeViewModel =
        PasswordCodeViewModel(
            passwordRepository = scope.get(),
            navigationDispatcher = scope.get()
        )
}
