/*
 * Shows the last screen of the rating flow. It displays the drawable whose id arrives in the
 * navigation arguments and asks Google Play for an in-app review flow, which it launches only if
 * the request succeeds while the fragment is still attached. Closing the screen ends the rating
 * flow through the view model's dispatcher.
 */
package eu.cyrotix.ui.rating.finished

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentRatingFinishedBinding
import eu.cyrotix.ui.utils.BaseColor

class RatingFinishedFragment :
    BaseFragment<BaseViewModel, FragmentRatingFinishedBinding>(BaseViewModel::class) {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_rating_finished

    @DrawableRes
    val iconRes = R.drawable.ic_close_black

    override val themeColor = BaseColor.PRIMARY

    val isToolbarVisible: Boolean = false
    val isBottomNavVisible: Boolean = false

    override fun navigateHome() = with(viewModel) {
        dispatcher.finishRating()
    }

    override val closeIconRes: Int get() = iconRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fromBundle throws IllegalArgumentException when imageId is absent, so this screen must
        // always be opened with that argument.
        val imageId = RatingFinishedFragmentArgs.fromBundle(requireArguments()).imageId

        binding.ratingImage.setImageResource(imageId)

        reviewManager = ReviewManagerFactory.create(requireContext())

        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful && isAdded) {
                reviewManager.launchReviewFlow(requireActivity(), task.result)
            }
        }
    }

    /**
     * Assigned in onViewCreated before the request is made, so the completion listener always sees
     * it initialised.
     */
    lateinit var reviewManager: ReviewManager

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
