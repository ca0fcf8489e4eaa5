/*
 * Loads images into ImageViews through one injected Coil ImageLoader. URL loads also drive a
 * loading view, and content URI loads do not.
 */
package app.image

import android.view.View
import android.widget.ImageView
import app.model.ContentUri
import app.ui.images.ImageRequestCallbacks
import app.ui.images.LoadingViewListener
import coil.ImageLoader
import coil.load

internal class CoilImageLoader(
    private val imageLoader: ImageLoader
) : ImageLoading {

    override fun loadImageUrl(imageUrl: String, imageView: ImageView, loadingView: View) {
        imageView.load(imageUrl, imageLoader) {
            val listener = LoadingViewListener(loadingView)
            // One LoadingViewListener fills all four callback slots, so that one object reacts to
            // each request event.
            listener(ImageRequestCallbacks(listener, listener, listener, listener))
        }
    }

    override fun loadContentUri(contentUri: ContentUri, imageView: ImageView) {
        imageView.load(contentUri.stringValue, imageLoader)
    }
}
