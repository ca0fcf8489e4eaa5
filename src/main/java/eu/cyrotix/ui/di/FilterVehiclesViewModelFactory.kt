/*
 * Builds a FilterVehiclesViewModel from three dependencies, each resolved from the Koin scope by
 * its constructor parameter's type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.filter.FilterVehiclesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FilterVehiclesViewModelFactory: Scope.(ParametersHolder) -> FilterVehiclesViewModel =
    {
        FilterVehiclesViewModel(
            get(),
            get(),
            get()
        )
    }
