/*
 * Shows an image with a progress bar over it, inflating a layout that holds both views and binding
 * them, and failing if either is missing. Loading is delegated to the injected ImageLoading. URL
 * loads receive the progress bar as well as the image view, while content URI loads receive only
 * the image view. The progress tint defaults to the secondary grey and the scale type to
 * FIT_CENTER, and both can be changed through the public setters.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import binding.ProgressImageBinding
import app.model.ContentUri
import eu.cyrotix.ui.R
import app.ui.images.resolveColor
import app.image.ImageLoading
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ImageWithLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0), KoinComponent {

    private val priledexSdkImageLoader: ImageLoading by inject()

    /**
     * Assigned once in init, before any public method can be called; it is public so callers can
     * reach the image and progress views directly.
     */
    lateinit var binding: ProgressImageBinding

    init {
        val tintColor: Int = context.resolveColor(R.color.priledex_grey_secondary)
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.priledex_view_image_with_loading, this)
        // Bind the inflated children, failing on the first required one that is missing
        var missingViewId: Int = R.id.imageLoadingView
        var inflatedBinding: ProgressImageBinding? = null
        val imageLoadingView: ProgressBar? = ViewBindings.findChildViewById(this, R.id.imageLoadingView)
        if (imageLoadingView != null) {
            missingViewId = R.id.imageView
            val imageView: ImageView? = ViewBindings.findChildViewById(this, R.id.imageView)
            if (imageView != null) {
                inflatedBinding = ProgressImageBinding(this, imageLoadingView, imageView)
            }
        }
        // Throws with the resource name of the first missing view, checking the progress bar first
        // and then the image view.
        binding = inflatedBinding
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingViewId))
        setLoadingViewColorTint(tintColor)
        setScaleType(ImageView.ScaleType.FIT_CENTER)
    }

    /**
     * The image loader is injected from the Priledex container rather than the global Koin instance.
     */
    override fun getKoin(): Koin = Priledex.getKoin()

    fun loadImage(contentUri: ContentUri) {
        priledexSdkImageLoader.loadContentUri(contentUri, binding.image)
    }

    fun loadImageUrl(imageUrl: String) {
        priledexSdkImageLoader.loadImageUrl(imageUrl, binding.image, binding.progress)
    }

    fun setLoadingViewColorTint(colorTint: Int) {
        // ColorStateList.valueOf applies the one color to every state of the indeterminate
        // progress drawable.
        binding.progress.indeterminateTintList = ColorStateList.valueOf(colorTint)
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        binding.image.scaleType = scaleType
    }
}
