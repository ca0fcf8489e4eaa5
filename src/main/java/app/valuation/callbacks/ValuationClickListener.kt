/*
 * Handles the valuation screen's clicks by code. Code 0 requests the fused client's last known
 * location and passes the result to a ViewCallback for the fragment. Any other code snapshots the
 * form into a Valuation, removes an existing offer screen from the back stack and opens vehicle
 * booking confirmation.
 */
package app.valuation.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.callbacks4.ViewCallback
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.ui.R
import eu.cyrotix.ui.data.Valuation
import eu.cyrotix.ui.utils.navigateSafely
import eu.cyrotix.ui.valuation.ValuationFragment

/**
 * Click listeners of the valuation screen: current location lookup and valuation confirmation
 */
class ValuationClickListener(private val valuationFragment: ValuationFragment, private val which: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> {
                valuationFragment.fusedLocationClient.lastLocation
                    .addOnSuccessListener(ViewCallback(valuationFragment))
            }
            else -> {
                // An unset one-way flag defaults to true and an unset note to empty; a distance
                // that is not an integer, such as "12.5", becomes null.
                val bookingParams = Valuation(
                    valuationFragment.viewModel.isOneWay.value ?: true,
                    valuationFragment.viewModel.startLocation.value,
                    valuationFragment.viewModel.targetLocation.value,
                    valuationFragment.viewModel.time.value,
                    valuationFragment.viewModel.distance.value?.toLongOrNull(),
                    valuationFragment.viewModel.parking.value,
                    valuationFragment.viewModel.note.value ?: "",
                    valuationFragment.viewModel.vehicleId,
                    valuationFragment.viewModel.selectedVehicle?.vehicleType()
                )
                if (navigateSafely(
                        valuationFragment.findNavController(),
                        R.id.offerFragment
                    )) {

                    val navController = valuationFragment.findNavController()
                    // Popping down to offerFragment keeps it on the stack, so when that pop
                    // succeeds a second pop removes offerFragment too.
                    if (navController.popBackStack(R.id.offerFragment, false)) {
                        navController.popBackStack()
                    }
                }

                // vehicleId is asserted non-null, so this throws when no vehicle id is set; a
                // missing vehicle type falls back to CAR.
                valuationFragment.viewModel.dispatcher
                    .navigateToVehicleBookingConfirm(
                        bookingParams.vehicleId!!,
                        bookingParams.vehicleType ?: VehicleType.CAR,
                        bookingParams,
                        null,
                        false,
                        false
                    )
            }
        }
    }
}
