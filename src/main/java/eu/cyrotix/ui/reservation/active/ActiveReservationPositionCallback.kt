package eu.cyrotix.ui.reservation.active

import android.location.Address
import eu.cyrotix.base.domain.model.Coordinates

/**
 * Shows the first address found for the reserved vehicle's position; with none found, the
 * coordinates stay.
 */
class ActiveReservationPositionCallback(
    private val reservationView: ActiveReservationView,
    private val coordinates: Coordinates
) : (List<Address>) -> Unit {
    override fun invoke(addresses: List<Address>) {
        val addressLine = addresses.firstOrNull()?.getAddressLine(0)
        reservationView.binding.labelText.text =
            if (addressLine.isNullOrEmpty()) "${coordinates.latitude}, ${coordinates.longitude}" else addressLine
    }
}
