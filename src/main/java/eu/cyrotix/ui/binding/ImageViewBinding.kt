package eu.cyrotix.ui.binding

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageViewBinding {
    /**
     * The url may be null and is handed to the builder unchanged.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?){
        // Loads the url into the view
        Glide.with(view).asBitmap().load(url).into(view)
    }
}
