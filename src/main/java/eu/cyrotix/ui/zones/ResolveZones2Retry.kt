/*
 * A callback that reloads the captured vehicle's zones through the view model when invoked.
 */
package eu.cyrotix.ui.zones

import eu.cyrotix.base.ui.data.VehicleParcelable

class ResolveZones2Retry(val viewModel: ZonesForVehicleViewModel, val vehicle: VehicleParcelable) : () -> Unit
{
    override fun invoke() = viewModel.resolveZones(vehicle)
}
