/*
 * When a Single is subscribed, starts a Glide bitmap load of the URL into a
 * DownloadImageUrlCallback target built from the emitter, utils and size, so success is not
 * signalled here.
 */
package h4

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide

import eu.cyrotix.base.ui.utils.BaseMapUtils
import eu.cyrotix.base.ui.utils.DownloadImageUrlCallback

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ImageLoadSingle(
    private val context: Context,
    private val url: String,
    private val utils: BaseMapUtils,
    private val size: Float
) : SingleOnSubscribe<Bitmap> {
    @Throws(Exception::class)
    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        // Only exceptions thrown while the load is being started reach onError here; later
        // failures are left to the target.
        try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(DownloadImageUrlCallback(emitter, utils, size))
        } catch (ex: Throwable) {
            emitter.onError(ex)
        }
    }
}
