package eu.cyrotix.ui.binding

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageViewBinding {
    /**
     * The url may be null and is handed to the builder unchanged.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?){
        // Sets the request's model and marks it as set, then loads it into the view
        val builder = Glide.with(view).j()
        builder.L = url
        builder.N = true
        builder.into(view)
    }
}
