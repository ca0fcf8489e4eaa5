/*
 * Relays photo-screen LiveData changes to the fragment by index. Index 0 shows a step number and
 * index 1 shows a captured bitmap. Any other index saves the four wash photos to files and then
 * navigates.
 */
package app.ui.wash

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import eu.cyrotix.ui.wash.photo.WashReportPhotoFragment

class WashPhotoObserver(val fragment: WashReportPhotoFragment, val index: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> fragment.showStep(value as Int)
            1 -> fragment.showCapturedImage(value as Bitmap)
            else -> {
                fragment.savePhotoFile("frontInsidePhotoFile.jpg", fragment.viewModel.frontInsidePhoto.value)
                fragment.savePhotoFile("frontOutsidePhotoFile.jpg", fragment.viewModel.frontOutsidePhoto.value)
                fragment.savePhotoFile("backInsidePhotoFile.jpg", fragment.viewModel.backInsidePhoto.value)
                fragment.savePhotoFile("backOutsidePhotoFile.jpg", fragment.viewModel.backOutsidePhoto.value)

                // All four photos must be non-null to move on to confirmation; if even one is
                // missing, such as the back outside photo, washReportPhotoAgain is dispatched
                // instead.
                if (fragment.viewModel.frontInsidePhoto.value != null && fragment.viewModel.frontOutsidePhoto.value != null && fragment.viewModel.backInsidePhoto.value != null && fragment.viewModel.backOutsidePhoto.value != null) {
                    fragment.viewModel.dispatcher.washReportPhotoToConfirmation()
                } else {
                    fragment.viewModel.dispatcher.washReportPhotoAgain()
                }
            }
        }
    }
}
