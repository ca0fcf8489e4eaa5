/*
 * Acts as a geocoder result callback. It writes the first address line into the summary's drop-off
 * field, or the coordinates it was built with when there is no usable line.
 */
package eu.cyrotix.ui.rental.summary

import android.location.Address
import eu.cyrotix.base.domain.model.Coordinates

internal class DropoffLocationCallback(
    private val fragment: RentalSummaryFragment,
    private val coordinates: Coordinates
) : (List<Address>) -> Unit {
    /**
     * With an empty list and coordinates 52.5, 13.4, the text becomes "52.5, 13.4". A first line
     * made only of spaces is not empty, so it is shown as is.
     */
    override fun invoke(addresses: List<Address>) {
        // Falls back to the raw coordinates when no address line is known
        fragment.binding.rentalSummaryDropoffValue.text =
            addresses.firstOrNull()
                ?.getAddressLine(0)
                .orEmpty()
                .ifEmpty {
                    "${coordinates.latitude}, ${coordinates.longitude}"
                }
    }
}
