/*
 * Connects camera permission results and barcode scans to the scanner fragment. When the
 * permission request returns, the scanner view resumes if every permission was granted. Otherwise
 * the view model receives a no-camera-permission error request with dismiss and retry actions. The
 * text of each decoded barcode goes to the view model's code input.
 */
package prinelix

import androidx.activity.result.ActivityResultCallback
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import eu.cyrotix.base.ui.data.ErrorDisplayRequest
import eu.cyrotix.base.ui.data.ErrorType
import eu.cyrotix.ui.bike.qr.PrineLixFragment
import eu.cyrotix.ui.bike.qr.NoCameraDismiss
import eu.cyrotix.ui.bike.qr.NoCameraRetry

class PrineLixCallback(private val fragment: PrineLixFragment, kind: Int) : BarcodeCallback,
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty result map also passes this check, because all is true on empty input.
        if (result.all { (_, granted) -> granted }) {
            fragment.binding.scannerView.resume()
        } else {
            val model = fragment.viewModel
            model.errorDisplayRequest.value = ErrorDisplayRequest(
                ErrorType.NO_CAMERA_PERMISSIONS,
                NoCameraDismiss(),
                NoCameraRetry(model)
            )
        }
    }

    override fun barcodeResult(result: BarcodeResult) {
        val code = result.result.text
        // A null dialog counts as not showing; scans that arrive while a dialog is up are dropped,
        // not queued.
        if (fragment.errorDialog?.isShowing != true) {
            fragment.viewModel.mutableCodeInput.value = code
        }
    }
}
