/*
 * Builds PaymentProfileChooserViewModel for Koin by resolving four dependencies from the scope,
 * each chosen by the type of the matching constructor parameter.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentProfileChooserFactory : (Scope, ParametersHolder) -> PaymentProfileChooserViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaymentProfileChooserViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
