package eu.cyrotix.ui.parking.photo

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentPhotoBinding
import eu.cyrotix.ui.utils.BaseColor

/**
 * Full-screen view of one special-parking photo; a tap on the background goes back (bound in the
 * layout).
 */
class PhotoFragment : BaseFragment<BaseViewModel, FragmentPhotoBinding>(BaseViewModel::class) {

    override val layoutId: Int = R.layout.fragment_photo
    override val themeColor: BaseColor = BaseColor.PRIMARY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this)
            .load(PhotoFragmentArgs.fromBundle(requireArguments()).url)
            .into(binding.photoView)
    }
}
