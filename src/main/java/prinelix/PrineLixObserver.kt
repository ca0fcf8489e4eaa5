/*
 * Reacts to scanner fragment state, and kind chooses the branch. Kind 0 resumes or pauses the
 * scanner view to follow the camera flag. Kind 1 reacts to whether a code is present. Any other
 * kind sends the chosen vehicle's id and type back as a fragment result and then navigates back.
 */
package prinelix

import android.graphics.Color
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.ui.bike.qr.PrineLixFragment
import pinview.CompletingTask

class PrineLixObserver(
    private val fragment: PrineLixFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val cameraActive = it as Boolean
                if (cameraActive) {
                    fragment.binding.scannerView.resume()
                } else {
                    fragment.binding.scannerView.pause()
                }
            }
            1 -> {
                val hasCode = it as Boolean
                // With a code, the viewfinder mask becomes fully transparent (alpha 00); without
                // one, it is mostly opaque white (alpha CC).
                val color = if (hasCode) "#00FFFFFF" else "#CCFFFFFF"
                fragment.binding.scannerView.getViewFinder().setMaskColor(Color.parseColor(color))
                if (hasCode) {
                    val pinView = fragment.binding.pinView
                    pinView.postDelayed(CompletingTask(pinView, fragment), 150)
                }
            }
            else -> {
                val vehicle = it as Vehicle<*>
                val qrResult = bundleOf(
                    "BIKE_QR_SCANNED_VEHICLE_ID" to vehicle.id,
                    "VEHICLE_TYPE" to vehicle.vehicleType().toString()
                )
                // The result is set before navigating back, so it is in place when this screen is
                // left.
                fragment.setFragmentResult("BIKE_QR_SCANNER", qrResult)
                fragment.viewModel.dispatcher.navigateBack()
            }
        }
    }
}
