/*
 * Constructs a ChangePasswordViewModel from the Koin scope, fetching the password repository and
 * navigation dispatcher by type; a type with no definition makes scope.get() throw.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.password.change.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChangePasswordViewModelDefinition : (Scope, ParametersHolder) -> ChangePasswordViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = ChangePasswordViewModel(
        passwordRepository = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
