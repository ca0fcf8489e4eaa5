/*
 * Creates a DeleteAccountEndingConfirmationViewModel wired to the account deletion repository, the
 * logout use case and the navigation dispatcher, each resolved from the Koin scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountEndingConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeleteAccountEndingConfirmationViewModelDefinition : (Scope, ParametersHolder) -> DeleteAccountEndingConfirmationViewModel {
    /**
     * scope.get() throws if any of these three types has no definition reachable from the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = DeleteAccountEndingConfirmationViewModel(
        deletionAccountRepository = scope.get(),
        logoutUseCase = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
