/*
 * Shows one image full screen in a dialog, loading it from a URL passed in the fragment's
 * arguments. onCreate picks the no-title full-screen style, onCreateView inflates and binds the
 * layout, onViewCreated starts the load and sets the click listener, and onStart stretches the
 * window. The binding lives from onCreateView until onDestroyView.
 */
package app.ui.gallery

import ai.priledex.ui.view.ImageWithLoadingView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.ui.clicks.ViewActionListener
import app.ui.images.resolveColor
import binding.ImageLoadingBinding
import eu.cyrotix.ui.R

class ImageGalleryDialogFragment : DialogFragment() {

    private var binding: ImageLoadingBinding? = null

    /**
     * Read on first use; null when there are no arguments or no EXTRA_IMAGE_URL entry, in which
     * case no image is loaded.
     */
    private val imageUrl: String? by lazy {
        arguments?.getString("EXTRA_IMAGE_URL")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.priledex_dialog_fragment_gallery, container, false)
        // Binds the layout's views by hand and fails on the first missing one
        var missingId = R.id.imageViewWithLoadingView
        val imageView = ViewBindings.findChildViewById<ImageWithLoadingView>(rootView, R.id.imageViewWithLoadingView)
        if (imageView != null) {
            // The image view was found, so the next possible failure is the loading view; a layout
            // without it reports that id's resource name.
            missingId = R.id.loadingView
            if (ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.loadingView) != null) {
                // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                val root = rootView as ConstraintLayout
                binding = ImageLoadingBinding(root, imageView)
                return root
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tintColor = requireContext().resolveColor(R.color.priledex_white)
        imageUrl?.let {
            // onCreateView either set the binding or threw, so it is non-null here.
            binding!!.imageViewWithLoadingView.apply {
                loadImageUrl(it)
                setLoadingViewColorTint(tintColor)
            }
        }
        binding!!.root.setOnClickListener(ViewActionListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PriledexFullScreenDialogStyle)
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view tree, which the fragment instance can outlive. A
        // new binding is made on the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val DEFAULT_CODE = 0x0
    }
}
