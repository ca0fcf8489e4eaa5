package app.zones

import android.graphics.Bitmap
import com.bumptech.glide.RequestManager
import eu.cyrotix.ui.zones.DownloadMarkerTarget
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Turns a Glide bitmap load of url into a Single source. DownloadMarkerTarget receives the emitter
 * and marker size, so it alone decides when success or failure is emitted.
 */
class MarkerImageSource(private val glideRequestManager: RequestManager,
                        private val url: String,
                        private val markerSize: Float) : SingleOnSubscribe<Bitmap> {
    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        try {
            glideRequestManager.asBitmap()
                .load(url)
                .into(DownloadMarkerTarget(emitter, markerSize))
        } catch (t: Throwable) {
            // Only exceptions thrown while the load is being started reach this catch.
            emitter.onError(t)
        }
    }
}
