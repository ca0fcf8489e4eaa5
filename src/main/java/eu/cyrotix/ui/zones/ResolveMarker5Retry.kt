/*
 * A callback that, when invoked, asks the view model to resolve the marker again for the captured
 * vehicle.
 */
package eu.cyrotix.ui.zones

import eu.cyrotix.base.ui.data.VehicleParcelable

class ResolveMarker5Retry(val viewModel: ZonesForVehicleViewModel, val vehicle: VehicleParcelable) : () -> Unit
{
    override fun invoke() = viewModel.resolveMarker(vehicle)
}
