package app.valuation.callbacks

import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.ui.data.Valuation
import eu.cyrotix.ui.navigation.NavigationDispatcher

/**
 * After a valuation the vehicle is offered with it: the valuation offer screen.
 */
fun NavigationDispatcher.navigateToVehicleBookingConfirm(
    vehicleId: String,
    vehicleType: VehicleType,
    valuation: Valuation?,
    reservationId: String?,
    isRented: Boolean,
    isReserved: Boolean
) = toValuationOffer(vehicleId, vehicleType, valuation, reservationId, isRented, isReserved)
