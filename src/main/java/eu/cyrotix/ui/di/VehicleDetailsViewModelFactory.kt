/*
 * Builds a VehicleDetailsViewModel from three dependencies that the Koin scope resolves by type on
 * each invocation.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.vehicle.VehicleDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val VehicleDetailsViewModelFactory: Scope.(ParametersHolder) -> VehicleDetailsViewModel =
    {
        VehicleDetailsViewModel(
            get(),
            get(),
            get()
        )
    }
