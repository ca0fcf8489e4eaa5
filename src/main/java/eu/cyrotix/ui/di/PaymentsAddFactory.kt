/*
 * Produces PaymentsAddViewModel with three scope lookups; each lookup's type comes from the
 * constructor signature, so adding a parameter needs another get.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsAddFactory : (Scope, ParametersHolder) -> PaymentsAddViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaymentsAddViewModel(scope.get(), scope.get(), scope.get())
}
