/*
 * Builds a DrivingLicencePhotoViewModel for Koin, resolving each of its five constructor arguments
 * from the given scope by the parameter's declared type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DrivingLicencePhotoFactory : (Scope, ParametersHolder) -> DrivingLicencePhotoViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DrivingLicencePhotoViewModel(scope.get(), scope.get(), scope.get(),scope.get(), scope.get())
}
