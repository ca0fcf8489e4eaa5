/*
 * Produces a DeleteAccountEmailConfirmationViewModel, pulling the customer repository, account
 * deletion repository and navigation dispatcher from the Koin scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.deletion.email_confirm.DeleteAccountEmailConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeleteAccountEmailConfirmationViewModelDefinition : (Scope, ParametersHolder) -> DeleteAccountEmailConfirmationViewModel {
    /**
     * Each scope.get() infers its type from the named constructor argument it fills, so the order
     * of the arguments does not matter.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = DeleteAccountEmailConfirmationViewModel(
        customerRepository = scope.get(),
        deletionAccountRepository = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
