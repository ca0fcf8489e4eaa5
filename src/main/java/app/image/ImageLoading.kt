package app.image

import android.view.View
import android.widget.ImageView
import app.model.ContentUri

/**
 * Loads the chat's images into image views.
 */
interface ImageLoading {
    fun loadImageUrl(imageUrl: String, imageView: ImageView, loadingView: View)
    fun loadContentUri(contentUri: ContentUri, imageView: ImageView)
}
