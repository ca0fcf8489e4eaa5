/*
 * Runs the second step of a rating: it shows the chosen rating as a face icon and stars and takes
 * an optional comment. On submit or close it logs a review_sent analytics event and hands
 * navigation to the view model's dispatcher. Arguments come from RatingDescriptionFragmentArgs and
 * are read again for each event. The event is sent only when location holds a value, and its
 * address fields come from GeocoderHelper, whose timers are cancelled in onPause.
 */
package eu.cyrotix.ui.rating.description

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.base.ui.utils.SafeOnClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRatingDescriptionBinding
import eu.cyrotix.ui.utils.BaseColor

import icepick.State

class RatingDescriptionFragment :
    BaseFragment<RatingDescriptionViewModel, FragmentRatingDescriptionBinding>(RatingDescriptionViewModel::class) {

    @JvmField
    @State
    var location: Location? = null

    var geocoder: GeocoderHelper? = null


    override val layoutId = R.layout.fragment_rating_description
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close_black
    val shouldShowBottomBar = false
    val isRefreshEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so it already exists when the view's listeners call sendSentEvent.
        geocoder = GeocoderHelper(requireContext())
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The permission result is not used further
        }
    }

    override fun onPause() {
        super.onPause()
        geocoder?.cancelAllTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.commentInput.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = RatingDescriptionFragmentArgs.fromBundle(requireArguments())
        val rating = args.rating
        binding.commentInput.imeOptions = EditorInfo.IME_ACTION_SEND
        binding.commentInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // A send action from the keyboard is routed to the submit button's click, so both paths
        // share one handler.
        binding.commentInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.submitButton.performClick()
                true
            } else {
                false
            }
        }

        binding.submitButton.setOnClickListener(SafeOnClickListener {
            location?.let {
                sendSentEvent(
                    viewModel.mutableDescription.value, it.latitude, it.longitude
                )
            }
            // A rating of 4 goes to the finished screen with the rating-4 face. Any other rating
            // ends the flow through finishRating on the dispatcher.
            if (rating == 4) {
                viewModel.dispatcher.toRatingFinished(R.drawable.ic_rating_face_4)
            } else {
                viewModel.dispatcher.finishRating()
            }
            finishRating()
        })

        Glide.with(this).load(
            when (rating) {
                1 -> R.drawable.ic_rating_face_1
                2 -> R.drawable.ic_rating_face_2
                3 -> R.drawable.ic_rating_face_3
                else -> R.drawable.ic_rating_face_4
            }
        ).into(binding.ratingIcon)

        binding.ratingBar.rating = rating.toFloat()

    }

    /**
     * Closing the screen logs the event with no description. It always ends the flow through
     * finishRating, whatever the rating was.
     */
    override fun navigateHome() {
        location?.let {
            sendSentEvent(null, it.latitude, it.longitude)
        }
        viewModel.dispatcher.finishRating()
        finishRating()
    }

    /**
     * The screen is left once the rating is sent or dismissed: the keyboard the comment input
     * opened is closed.
     */
    fun finishRating() {
        hideKeyboard()
    }

    /**
     * Builds the review_sent event. rental_id and review_description are added only when
     * non-empty, and review_value is the rating as a Long. The address fields come from the first
     * geocoder result for the given coordinates, and an exception from the geocoder leaves them
     * out.
     */
    fun sendSentEvent(reviewDescription: String?, latitude: Double, longitude: Double) {
        Firebase.analytics.logEvent("review_sent") {
            RatingDescriptionFragmentArgs.fromBundle(this@RatingDescriptionFragment.requireArguments()).rentalId.takeIf {
                it.isNotEmpty()
            }?.let {
                param("rental_id", it)
            }

            param(
                "review_value",
                RatingDescriptionFragmentArgs.fromBundle(this@RatingDescriptionFragment.requireArguments()).rating.toLong()
            )
            param("platform", "Android")

            reviewDescription?.takeIf { it.isNotEmpty() }?.let {
                param("review_description", it)
            }
            try {
                geocoder?.getAddressFromLocation(latitude, longitude) { addresses ->
                    addresses.firstOrNull()?.let { addr ->
                        param("voivodeship", addr.adminArea)
                        param("country", addr.countryName)
                        param("countryCode", addr.countryCode)
                        param("city", addr.locality)
                        param("district", addr.subLocality)
                    }
                }
            } catch (e: Exception) {
                // Address details are optional for the event
            }
        }
    }

}
