/*
 * Creates a RegisterPhoneViewModel for Koin, resolving the countries and login repositories and
 * the navigation dispatcher from the scope; injection-time parameters are not read.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterPhoneViewModelFactory : (Scope, ParametersHolder) -> RegisterPhoneViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterPhoneViewModel =
        RegisterPhoneViewModel(
            countriesRepository = scope.get(),
            loginRepository = scope.get(),
            navigationDispatcher = scope.get()
        )
}
