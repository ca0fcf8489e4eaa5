/*
 * Turns a Glide bitmap load of url into an RxJava Single, so the load starts on subscription and
 * DownloadMarkerTarget scales the bitmap to markerSize before emitting it or an error.
 */
package eu.cyrotix.ui.zones

import android.graphics.Bitmap
import com.bumptech.glide.RequestManager
import io.reactivex.Single
import io.reactivex.SingleEmitter

object DownloadMarkerHelper {

    fun downloadImageUrl(
        glideRequestManager: RequestManager,
        url: String,
        markerSize: Float
    ): Single<Bitmap> = Single.create { emitter: SingleEmitter<Bitmap> ->
        glideRequestManager
            .asBitmap()
            .load(url)
            .into(DownloadMarkerTarget(emitter, markerSize))
    }
}
