/*
 * Creates a MapViewModel for Koin by resolving all ten constructor dependencies from the given
 * scope, each matched by the type of its parameter.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.map.MapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapViewModelFactory : (Scope, ParametersHolder) -> MapViewModel {
    /**
     * Parameters passed at injection are ignored, and a missing definition for any of these
     * dependencies makes creation fail.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): MapViewModel =
        MapViewModel(
            loginRepository = scope.get(),
            zonesRepository = scope.get(),
            vehiclesUseCase = scope.get(),
            citiesUseCase = scope.get(),
            zonesForCityUseCase = scope.get(),
            reviewRepository = scope.get(),
            agreementsRepository = scope.get(),
            profilesRepository = scope.get(),
            salesManago = scope.get(),
            dispatcher = scope.get(),
        )
}
