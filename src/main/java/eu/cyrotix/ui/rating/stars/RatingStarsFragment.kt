/*
 * Lets the user pick a star rating and branches on it. The view model's ratingLiveData holds the
 * value, and the fragment redraws face, title and message whenever it changes. The rate button
 * either logs review_sent and jumps to the finished screen for an exact 5.0, or hands the rounded
 * rating and the rental id to the description screen. Leaving logs review_exit with optional
 * address fields geocoded from a last known location that is requested in onCreate only when both
 * location permissions are granted.
 */
package eu.cyrotix.ui.rating.stars

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.observers.TaskDispatcher
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRatingStarsBinding
import eu.cyrotix.ui.utils.BaseColor
import icepick.State
import kotlin.math.roundToInt

class RatingStarsFragment :
    BaseFragment<RatingStarsViewModel, FragmentRatingStarsBinding>(RatingStarsViewModel::class) {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_rating_stars

    @DrawableRes
    val iconRes = R.drawable.ic_close_black

    val isToolbarVisible: Boolean = false
    val isBottomNavVisible: Boolean = false

    override val themeColor = BaseColor.PRIMARY

    override val closeIconRes: Int get() = iconRes

    override fun observeViewModel() {
        viewModel.ratingLiveData.observe(this) { showRating(it) }
    }

    @JvmField
    @State
    var location: Location? = null

    private var geocoderHelper: GeocoderHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        geocoderHelper = GeocoderHelper(requireContext())
        // Both fine and coarse permission must be granted. If either is missing, no location is
        // requested at all.
        if (ContextCompat.checkSelfPermission(
                requireContext(), ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(), ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
                .addOnSuccessListener(TaskDispatcher(this))
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels any pending geocoder timers so they do not keep running while the screen is
        // paused.
        geocoderHelper?.let { it.cancelAllTimers() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draws the current value right away, so face and texts match the stored rating as soon as
        // the view exists.
        viewModel.ratingLiveData.value?.let { showRating(it) }

        with(binding) {
            rateButton.setOnSafeClickListener {
                // Read at click time. It throws if rentalId is missing from the arguments.
                val rentalId = RatingStarsFragmentArgs.fromBundle(requireArguments()).rentalId

                // Exact float comparison: only a value of 5.0f takes the shortcut. For example,
                // 4.6f rounds to 5 but still goes to the description screen with 5, and a null
                // value goes there with 1.
                if (viewModel.ratingLiveData.value == 5.0f) {
                    Firebase.analytics.logEvent("review_sent") {
                        // An empty rental id is left out of the event rather than sent as a blank
                        // parameter.
                        rentalId.let { if (it.isNotEmpty()) param("rental_id", it) }
                        param("review_value", 5L)
                        param("platform", "Android")
                    }
                    viewModel.dispatcher.toRatingFinished(R.drawable.ic_rating_face_5)
                } else {
                    viewModel.dispatcher.toRatingDescription(
                        viewModel.ratingLiveData.value?.roundToInt() ?: 1, rentalId
                    )
                }
            }
        }
    }

    override fun navigateHome() {
        // The exit event is logged before navigating back, whatever the rating is.
        Firebase.analytics.logEvent("review_exit") {
            RatingStarsFragmentArgs.fromBundle(requireArguments()).rentalId.let {
                if (it.isNotEmpty()) {
                    param("rental_id", it)
                }
            }
            param("platform", "Android")

            // Any exception thrown while starting the geocoding is swallowed, so a geocoder
            // failure never blocks the back navigation below.
            try {
                location?.let {
                    geocoderHelper?.getAddressFromLocation(
                        it.latitude, it.longitude
                    ) {
                        // Only the first geocoder result is used. An empty result list adds no
                        // address parameters.
                        when (val address = it.firstOrNull()) {
                            null -> null
                            else -> {
                                // Geocoder results often lack some of these fields
                                address.adminArea?.let { value -> param("voivodeship", value) }
                                address.countryName?.let { value -> param("country", value) }
                                address.countryCode?.let { value -> param("countryCode", value) }
                                address.locality?.let { value -> param("city", value) }
                                address.subLocality?.let { value -> param("district", value) }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        viewModel.dispatcher.navigateBack()
    }

    fun showRating(rating: Float) {
        // roundToInt rounds halves up, so 2.5f gives 3 and 3.4f gives 3. This rounded value drives
        // all three lookups below.
        val stars: Int = rating.roundToInt()
        Glide.with(this).load(
            when (stars) {
                // Zero reuses the face-4 drawable, and any value above 4 shows face 5.
                0 -> R.drawable.ic_rating_face_4
                1 -> R.drawable.ic_rating_face_1
                2 -> R.drawable.ic_rating_face_2
                3 -> R.drawable.ic_rating_face_3
                4 -> R.drawable.ic_rating_face_4
                else -> R.drawable.ic_rating_face_5
            }
        ).into(binding.faceImage)
        binding.ratingSummary.text = when (stars) {
            // The title is blank for 0 and for anything outside 1 to 5.
            0 -> ""
            1 -> getString(R.string.rating_rate_1_title)
            2 -> getString(R.string.rating_rate_2_title)
            3 -> getString(R.string.rating_rate_3_title)
            4 -> getString(R.string.rating_rate_4_title)
            5 -> getString(R.string.rating_rate_5_title)
            else -> ""
        }
        binding.ratingLabel.text = when (stars) {
            // Zero has its own message, while 5 and above leave the label blank.
            0 -> getString(R.string.rating_rate_0_message)
            1 -> getString(R.string.rating_rate_1_message)
            2 -> getString(R.string.rating_rate_2_message)
            3 -> getString(R.string.rating_rate_3_message)
            4 -> getString(R.string.rating_rate_4_message)
            else -> ""
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
