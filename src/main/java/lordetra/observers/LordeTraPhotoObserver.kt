/*
 * Routes LiveData updates to a photo fragment, and each instance is bound to one Kind that decides
 * how the untyped value is handled. For SHOW_PARKING_PHOTO a Bitmap is shown, while null hides the
 * image view and may open the drawer. For ON_RENTAL_ENDED the value is ignored: the rental id is
 * posted as a fragment result and the screen navigates back.
 */
package lordetra.observers

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.bike.photo.LordeTraPhotoFragment

class LordeTraPhotoObserver(
    val fragment: LordeTraPhotoFragment,
    val kind: Kind
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            Kind.SHOW_PARKING_PHOTO -> {
                // The nullable cast lets null through, but any non-Bitmap value throws
                // ClassCastException.
                val bitmap = t as Bitmap?
                if (bitmap != null) {
                    fragment.binding.lordeTraPhotoTakenPhoto.setImageBitmap(bitmap)
                    fragment.binding.lordeTraPhotoTakenPhoto.show()
                } else {
                    fragment.binding.lordeTraPhotoTakenPhoto.hide()
                    // The drawer opens only when there is no photo and the fragment's own check
                    // agrees.
                    if (fragment.shouldOpenDrawer()) {
                        fragment.binding.lordeTraPhotoDrawer.open()
                    }
                }
            }
            // The same string is used as both the request key and the bundle key, so a listener
            // must match both.
            Kind.ON_RENTAL_ENDED -> {
                // Hands the ended rental's id back to the caller, then leaves the screen.
                fragment.setFragmentResult(
                    "RENTAL_ENDED_ID",
                    bundleOf("RENTAL_ENDED_ID" to fragment.viewModel.rentalId)
                )
                fragment.viewModel.dispatcher.navigateBack()
            }
        }
    }

    enum class Kind {
        SHOW_PARKING_PHOTO,
        ON_RENTAL_ENDED
    }
}
