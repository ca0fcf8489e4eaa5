package eu.cyrotix.ui.offer

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.debt.callbacks.DestinationChangeListener
import com.google.android.gms.location.LocationServices
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.base.ui.utils.SpanHelper
import eu.cyrotix.base.ui.utils.fontStyleCreator
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.map.MapUtils
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.utils.BaseColor
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * Shared part of the offer screens of one vehicle (rent now, rent after a valuation): the texts of
 * the vehicle card and the payment-profile step before renting.
 */
abstract class BaseOfferFragment<VM : BaseViewModel, B : ViewDataBinding>(viewClass: KClass<VM>) :
    BaseFragment<VM, B>(viewClass) {

    override val themeColor = BaseColor.WHITE

    var destinationListener: NavController.OnDestinationChangedListener? = null

    /**
     * Whether the destination [id] is this offer screen, where a chosen payment profile resumes
     * the rental.
     */
    abstract fun handleAction(id: Int): Boolean

    override fun observeViewModel() {
        // A rental that started, or a rental refused as too far from the car, closes the offer.
        (viewModel as OfferViewModel).closeEvent.observe(this) { findNavController().navigateUp() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("PAYMENT_PROFILE_CHOOSER") { _, bundle ->
            bundle.getParcelable<PaymentDetails>("PAYMENT_PROFILE")?.let { details ->
                // The rental goes on once the chooser has closed and this screen is shown again.
                destinationListener = DestinationChangeListener(this, details)
                    .also { findNavController().addOnDestinationChangedListener(it) }
            }
        }
    }

    /**
     * Shows the coordinates at once, then the first address found for them.
     */
    fun setLocationName(view: TextView, coordinates: Coordinates) {
        view.text = "${coordinates.latitude}, ${coordinates.longitude}"
        GeocoderHelper(requireContext()).getAddressFromLocation(coordinates.latitude, coordinates.longitude) { addresses ->
            addresses.firstOrNull()?.getAddressLine(0)?.takeIf { it.isNotEmpty() }?.let { view.text = it }
        }
    }

    /**
     * Opens navigation to the vehicle.
     */
    fun showCoordinatesOnMap() {
        (viewModel as OfferViewModel).userLocation.value?.let { position ->
            with(MapUtils) { requireContext().navigateTo(position.latitude, position.longitude) }
        }
    }

    fun setRangeText(view: TextView, range: Int) {
        getString(R.string.common_range_km, range).run {
            SpanHelper(this, view).apply {
                addStyles(indexOf(range.toString()), length, fontStyleCreator())
            }.apply()
        }
    }

    /**
     * From 1000 m on the distance is shown in whole kilometres, otherwise in whole metres.
     */
    fun setDistanceText(view: TextView, distance: Float) {
        val (text, number) = if (distance >= 1000) {
            val km = (distance / 1000).roundToInt()
            getString(R.string.common_distance_to_vehicle_km, km) to km
        } else {
            val m = distance.roundToInt()
            getString(R.string.common_distance_to_vehicle_m, m) to m
        }
        SpanHelper(text, view).apply {
            addStyles(text.indexOf(number.toString()), text.length, fontStyleCreator())
        }.apply()
    }

    /**
     * Tints the vehicle group label with the group's colour.
     */
    fun setTintColor(view: TextView, color: String) {
        // No colour is known before the vehicle has loaded.
        if (color.isEmpty()) return
        view.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    }

    fun applyRefuelBonus(view: TextView, bonus: Boolean) {
        applyBonus(view, bonus, R.string.car_details_refuel_bonus, R.string.car_details_refuel_bonus_helper)
    }

    fun applyWashBonus(view: TextView, bonus: Boolean) {
        applyBonus(view, bonus, R.string.car_details_wash_bonus, R.string.car_details_wash_bonus_helper)
    }

    private fun applyBonus(view: TextView, bonus: Boolean, messageRes: Int, helperRes: Int) {
        view.setVisible(bonus)
        if (bonus) {
            val message = getString(messageRes)
            try {
                SpanHelper(message, view).apply {
                    addStyles(message.indexOf(getString(helperRes)), message.length, fontStyleCreator())
                }.apply()
            } catch (iobe: IndexOutOfBoundsException) {
                view.text = message
            }
        }
    }

    /**
     * Reads the user's last position for the distance to the vehicle, which renting requires to
     * be small.
     */
    fun requestLocationUpdates() {
        try {
            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
                .addOnSuccessListener { location ->
                    location?.let {
                        (viewModel as OfferViewModel).mutableCarLocation.value = Coordinates(it.latitude, it.longitude)
                        (viewModel as OfferViewModel).updateDistance()
                    }
                }
        } catch (e: SecurityException) {
            // no location permission: the distance stays unknown
        }
    }
}
