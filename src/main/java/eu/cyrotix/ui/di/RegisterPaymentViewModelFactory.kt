/*
 * Creates a RegisterPaymentViewModel for Koin, needing only the user status check use case and
 * navigation dispatcher, both resolved from the scope by type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.registration.userdata.payment.RegisterPaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterPaymentViewModelFactory : (Scope, ParametersHolder) -> RegisterPaymentViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterPaymentViewModel =
        RegisterPaymentViewModel(
            checkUserStatusUseCase = scope.get(),
            navigationDispatcher = scope.get(),
        )
}
