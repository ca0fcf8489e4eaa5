/*
 * Creates a WashReportConfirmationViewModel for Koin, resolving the rental repository and
 * navigation dispatcher from the scope by type; the parameters holder is unused.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.wash.confirmation.WashReportConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WashReportConfirmationViewModelFactory : (Scope, ParametersHolder) -> WashReportConfirmationViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): WashReportConfirmationViewModel =
        WashReportConfirmationViewModel(
            rentalRepository = scope.get(),
            navigationDispatcher = scope.get(),
        )
}
