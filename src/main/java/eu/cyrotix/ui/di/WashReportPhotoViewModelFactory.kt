/*
 * Creates a WashReportPhotoViewModel for Koin whose sole dependency, the navigation dispatcher, is
 * resolved from the scope; injection parameters are ignored.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.wash.photo.WashReportPhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WashReportPhotoViewModelFactory : (Scope, ParametersHolder) -> WashReportPhotoViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): WashReportPhotoViewModel =
        WashReportPhotoViewModel(navigationDispatcher = scope.get())
}
