/*
 * Reacts to the reservation confirm screen's LiveData values, with `kind` choosing the reaction.
 * Kind 0 publishes the reservation result to the fragment's parent and returns to the home screen.
 * Any other kind fills the price rows from a tariff position list.
 */
package app.callbacks4

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.domain.model.TariffPosition
import eu.cyrotix.ui.R
import eu.cyrotix.ui.reservation.ReservationConfirmFragment

class ReservationConfirmObserver(
    val fragment: ReservationConfirmFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The id may be null; it is put into the bundle as is.
                val reservationId = value as String?
                fragment.setFragmentResult(
                    "RESERVATION_DONE",
                    bundleOf("RESERVATION_ID" to reservationId, "VEHICLE_TYPE" to fragment.viewModel.vehicleType)
                )
                // Passing false pops back to homeFragment but keeps it on the stack, so home
                // becomes the visible screen.
                fragment.findNavController().popBackStack(R.id.homeFragment, false)
            }
            else -> {
                val positions = value as List<TariffPosition>
                // An empty list leaves every text unchanged. A list with one entry fills only the
                // place and price row.
                positions.getOrNull(0)?.let {
                    fragment.binding.placeText.setText(it.name)
                    fragment.binding.priceText.setText(fragment.getString(R.string.common_pl_currency_value, it.value))
                }
                // Only the first two entries are shown. Any further positions are ignored.
                positions.getOrNull(1)?.let {
                    fragment.binding.timeText.setText(it.name)
                    fragment.binding.dateText.setText(
                        fragment.getString(
                            R.string.common_pl_currency_value,
                            it.value
                        )
                    )
                }
            }
        }
    }
}
