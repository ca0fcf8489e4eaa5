/*
 * Handles the outcomes of zone and marker lookups for a single vehicle. Kind 0 receives the zone
 * list. Every other kind receives a Throwable, clears refreshing and shows an error whose dismiss
 * action navigates back.
 */
package app.zones

import eu.cyrotix.base.domain.model.Zone
import eu.cyrotix.base.ui.data.VehicleParcelable
import eu.cyrotix.ui.zones.ZonesForVehicleViewModel
import io.reactivex.functions.Consumer

class ZoneResultConsumer(
        private val viewModel: ZonesForVehicleViewModel,
        private val vehicle: VehicleParcelable,
        private val kind: Int
) : Consumer<Any> {
    override fun accept(any: Any) {
        when (kind) {
            0 -> {
                val zones = any as List<Zone>
                // Only zones whose id appears in the vehicle's zoneIds are kept, and the marker is
                // resolved after that.
                viewModel.mutableZones.value = zones.filter { it.id in vehicle.zoneIds }
                viewModel.resolveMarker(vehicle)
            }
            1 -> {
                val t = any as Throwable
                viewModel.refreshing.value = false
                // Retrying a failed zone load reruns resolveZones for the same vehicle.
                viewModel.showError(t, { viewModel.resolveZones(vehicle) }, viewModel.dispatcher::navigateBack)
            }
            2 -> {
                val t = any as Throwable
                viewModel.refreshing.value = false
                // Kind 2 and every other kind behave the same way, retrying with resolveMarker.
                viewModel.showError(t, { viewModel.resolveMarker(vehicle) }, viewModel.dispatcher::navigateBack)
            }
            else -> {
                val t = any as Throwable
                viewModel.refreshing.value = false
                viewModel.showError(t, { viewModel.resolveMarker(vehicle) }, viewModel.dispatcher::navigateBack)
            }
        }
    }
}
