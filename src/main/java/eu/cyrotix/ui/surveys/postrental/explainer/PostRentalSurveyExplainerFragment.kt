/*
 * Publishes a result under POST_RENTAL_PHOTO_ADDED as soon as it is created, carrying the car
 * image and rental id read from its arguments. The key and the two bundle entries match those
 * posted by the photo screen, so a listener for that key receives the same shape from either
 * screen.
 */
package eu.cyrotix.ui.surveys.postrental.explainer

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentPostRentalSurveyExplainerBinding
import eu.cyrotix.ui.utils.BaseColor

class PostRentalSurveyExplainerFragment : BaseFragment<BaseViewModel, FragmentPostRentalSurveyExplainerBinding>(BaseViewModel::class) {
	override val layoutId: Int = R.layout.fragment_post_rental_survey_explainer
	override val themeColor: BaseColor = BaseColor.PRIMARY

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// fromBundle throws IllegalArgumentException when either argument is absent or null, which
		// makes onCreate fail.
		setFragmentResult(
			"POST_RENTAL_PHOTO_ADDED",
			bundleOf(
				"CAR_IMAGE" to PostRentalSurveyExplainerFragmentArgs.fromBundle(requireArguments()).carImage,
				"RENTAL_ID" to PostRentalSurveyExplainerFragmentArgs.fromBundle(requireArguments()).rentalId
			)
		)
	}
}
