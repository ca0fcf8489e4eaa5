/*
 * Logs the rent estimation click, then navigates to the valuation screen for the vehicle's id.
 */
package eu.cyrotix.ui.map

import eu.cyrotix.base.domain.model.Vehicle

class VehicleEstimateAction(private val fragment: MapFragment) : (Vehicle<*>) -> Unit {
    override fun invoke(vehicle: Vehicle<*>) {
        val model = fragment.getViewModel()
        model.analytics.logEvent("click_rent_estimation_1", null)
        model.dispatcher.toValuation(vehicle.id, null)
    }
}
