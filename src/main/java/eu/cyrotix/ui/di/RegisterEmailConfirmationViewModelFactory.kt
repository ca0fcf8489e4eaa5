/*
 * Creates a RegisterEmailConfirmationViewModel for Koin from dependencies resolved in the scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterEmailConfirmationViewModelFactory : (Scope, ParametersHolder) -> RegisterEmailConfirmationViewModel {
    /**
     * The email and stepper repositories, the status check use case and the dispatcher are all
     * fetched by type; parameters supplied at injection are ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterEmailConfirmationViewModel =
        RegisterEmailConfirmationViewModel(
            emailRepository = scope.get(),
            stepperRepository = scope.get(),
            checkUserStatusUseCase = scope.get(),
            dispatcher = scope.get(),
        )
}
