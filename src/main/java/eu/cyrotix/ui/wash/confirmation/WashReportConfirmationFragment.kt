/*
 * Shows the four wash photos for a last check before they are sent, and handles leaving the
 * screen. onCreate reads each photo file into the view model. onViewCreated runs after it and
 * loads those bytes into the four image views with Glide. When finished fires, the screen
 * navigates back. Pressing back deletes only the back-inside photo file, while the close action
 * asks first, then deletes all photos and returns to the map.
 */
package eu.cyrotix.ui.wash.confirmation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import eu.cyrotix.base.ui.utils.WashUtils
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentWashReportConfirmationBinding
import eu.cyrotix.ui.utils.BaseColor

class WashReportConfirmationFragment :
        BaseFragment<WashReportConfirmationViewModel, FragmentWashReportConfirmationBinding>(WashReportConfirmationViewModel::class) {

    override val layoutId = R.layout.fragment_wash_report_confirmation

    override fun observeViewModel() {
        viewModel.finished.observe(this, Observer {
            viewModel.dispatcher.navigateBack()
        })
    }

    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close

    override fun onBackPressed(): Boolean {
        WashUtils.deleteFile("backInsidePhotoFile.jpg")
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.backInsidePhoto = WashUtils.readFile("backInsidePhotoFile.jpg")
        viewModel.frontInsidePhoto = WashUtils.readFile("frontInsidePhotoFile.jpg")
        viewModel.backOutsidePhoto = WashUtils.readFile("backOutsidePhotoFile.jpg")
        viewModel.frontOutsidePhoto = WashUtils.readFile("frontOutsidePhotoFile.jpg")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views do not follow the order of their numbers: image1 and image3 show the inside
        // shots, and image2 and image4 show the outside ones.
        Glide.with(this).load(viewModel.backInsidePhoto).into(binding.iconImage1)
        Glide.with(this).load(viewModel.frontInsidePhoto).into(binding.iconImage3)
        Glide.with(this).load(viewModel.backOutsidePhoto).into(binding.iconImage2)
        Glide.with(this).load(viewModel.frontOutsidePhoto).into(binding.iconImage4)

        // Clips each picture to its view's outline, so the image takes the outline's shape.
        binding.iconImage1.clipToOutline = true
        binding.iconImage3.clipToOutline = true
        binding.iconImage2.clipToOutline = true
        binding.iconImage4.clipToOutline = true
    }

    override fun navigateHome() {
        // The positive button is labelled no and the negative one yes. Photos are deleted and the
        // map is reached only through the negative callback, and the dialog cannot be dismissed
        // without a choice.
        viewModel.showDialog(
                messageRes = R.string.wash_report_cancel_message,
                titleMessageRes = R.string.wash_report_cancel_title,
                drawableRes = R.drawable.ic_birdman_rental_resign,
                positiveButtonTextRes = R.string.common_no,
                negativeButtonTextRes = R.string.common_yes,
                onNegativeButtonCallback = {
                    WashUtils.deletePhotos()
                    viewModel.dispatcher.popBackToMap()
                },
                cancelable = false,
                closeOnAction = true)
    }
}
