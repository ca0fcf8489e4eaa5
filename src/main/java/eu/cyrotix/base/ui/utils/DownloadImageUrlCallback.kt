package eu.cyrotix.base.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.SingleEmitter

/**
 * Glide target of a marker image: emits the loaded bitmap scaled to the width [size] (in sp, as
 * the map utils convert it), or the load failure.
 */
class DownloadImageUrlCallback(
    private val emitter: SingleEmitter<Bitmap>,
    private val utils: BaseMapUtils,
    private val size: Float
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val width = with(utils) { size.spToPx() }.toInt().coerceAtLeast(1)
        val height = (resource.height * width / resource.width.coerceAtLeast(1)).coerceAtLeast(1)
        emitter.onSuccess(Bitmap.createScaledBitmap(resource, width, height, true))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        emitter.tryOnError(IllegalStateException("The marker image could not be loaded"))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
