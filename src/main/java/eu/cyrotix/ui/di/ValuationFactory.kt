/*
 * Builds ValuationViewModel from six dependencies fetched by type from the Koin scope, in the
 * order its constructor declares them.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.valuation.ValuationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValuationFactory : (Scope, ParametersHolder) -> ValuationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ValuationViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
