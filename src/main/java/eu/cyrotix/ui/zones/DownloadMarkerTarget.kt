/*
 * Receives a Glide bitmap and resizes it to a marker height of scale times the system
 * scaledDensity, keeping the image's aspect ratio, then completes the RxJava Single with the
 * result. Load failure and clearing both end the Single with an error instead.
 */
package eu.cyrotix.ui.zones

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.SingleEmitter

class DownloadMarkerTarget(
    private val emitter: SingleEmitter<Bitmap>,
    private val scale: Float
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // Width is computed in Float, so there is no integer division. For example, with scale 40,
        // scaledDensity 2 and a 200x100 image, the width is 40*200/100*2 = 160 and the height is
        // 40*2 = 80; both are truncated by toInt.
        val candidate: Bitmap = Bitmap.createScaledBitmap(
            resource,
            (scale * resource.width / resource.height * Resources.getSystem().displayMetrics.scaledDensity).toInt(),
            (scale * Resources.getSystem().displayMetrics.scaledDensity).toInt(),
            true
        )
        emitter.onSuccess(candidate)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // tryOnError does nothing when the Single is already finished or disposed, instead of
        // sending the error to the global RxJava error handler.
        emitter.tryOnError(RuntimeException(FAIL_MESSAGE))
    }

    /**
     * Glide cleared this target, so a subscriber still waiting gets an error here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // If onSuccess has already delivered a bitmap, this call has no effect.
        emitter.tryOnError(RuntimeException(CLEAR_MESSAGE))
    }

    private companion object {
        const val CLEAR_MESSAGE = "Glide load cleared"
        const val FAIL_MESSAGE = "Glide load failed"
    }
}
