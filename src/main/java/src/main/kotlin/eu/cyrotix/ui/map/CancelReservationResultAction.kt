/*
 * Navigates to the summary of the canceled reservation whose id the bundle holds; a missing id
 * throws.
 */
package eu.cyrotix.ui.map

import android.os.Bundle

class CancelReservationResultAction(
    private val fragment: MapFragment,
    private val bundle: Bundle
) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().dispatcher.toSummary(bundle.getString("RESERVATION_CANCELED_ID")!!, false)
    }
}
