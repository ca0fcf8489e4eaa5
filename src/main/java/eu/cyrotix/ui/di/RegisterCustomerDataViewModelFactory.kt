/*
 * Creates a RegisterCustomerDataViewModel for Koin, resolving the countries, registration and
 * profile repositories plus the user status check use case and navigation dispatcher from the
 * scope by type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterCustomerDataViewModelFactory : (Scope, ParametersHolder) -> RegisterCustomerDataViewModel {
    /**
     * Injection parameters are unused.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterCustomerDataViewModel =
        RegisterCustomerDataViewModel(
            countriesRepository = scope.get(),
            registerRepository = scope.get(),
            profilesRepository = scope.get(),
            checkUserStatusUseCase = scope.get(),
            navigationDispatcher = scope.get(),
        )
}
