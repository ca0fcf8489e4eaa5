/*
 * Creates ZonesForVehicleViewModel for Koin, resolving its two constructor dependencies by type
 * from the provided scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.zones.ZonesForVehicleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ZonesForVehicleFactory : (Scope, ParametersHolder) -> ZonesForVehicleViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ZonesForVehicleViewModel(scope.get(), scope.get())
}
