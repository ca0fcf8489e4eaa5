/*
 * Shows an active vehicle reservation as a card that can be collapsed or expanded, with a live
 * free or paid time counter. The view models' LiveData are observed with observeForever only while
 * the view is attached, so `model` and `rentalModel` must be set before attaching. Incoming
 * reservation details are stored for the click handlers, and their start date starts a main-looper
 * `Handler` loop that reruns `updateTimer` every minute. Detaching, or receiving null details,
 * stops that loop. Only the `expanded` flag survives state saving, in a Bundle next to the
 * superclass state.
 */
package eu.cyrotix.ui.reservation.active

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.base.ui.utils.TimeUtils
import eu.cyrotix.base.ui.utils.dpToPx
import eu.cyrotix.base.ui.utils.findLifecycleOwner
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.isColorFromBackendEnabled
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewActiveReservationBinding
import eu.cyrotix.ui.map.ActiveRentalViewModel
import eu.cyrotix.ui.map.ActiveReservationViewModel
import eu.cyrotix.ui.map.MapUtils
import eu.cyrotix.ui.utils.appendCurrencySign
import activereservation.ActiveReservationDistanceObserver
import activereservation.ActiveReservationRentalObserver
import org.joda.time.DateTime

class ActiveReservationView @JvmOverloads constructor(
    context: Context,
    geocoderHelper: GeocoderHelper,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, null, defStyleAttr, defStyleRes) {

    /**
     * The binding is inflated into this view. Every click handler is debounced to 2000 ms and
     * reads `reservationDetails` when clicked, so most buttons do nothing until a reservation has
     * arrived.
     */
    val binding: ViewActiveReservationBinding =
        ViewActiveReservationBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // The lifecycle owner is looked up from the view hierarchy for the binding's
            // expressions.
            lifecycleOwner = this@ActiveReservationView.findLifecycleOwner()
            durationText.setOnSafeClickListener(2000) { onSwitchClick?.invoke() }
            iconImage.setOnSafeClickListener(2000) { expand() }
            arrowImage.setOnSafeClickListener(2000) { collapse() }
            primaryButton.setOnSafeClickListener(2000) {
                // Inside `run`, `id` and `vehicleType` come from the current reservation, and
                // `viewModel` is the binding variable set by the `model` setter.
                reservationDetails?.run {
                    viewModel?.dispatcher?.mapToReservationCancelSurvey(id, vehicleType)
                }
            }
            actionButton.setOnSafeClickListener(2000) {
                reservationDetails?.run {
                    // An unknown active-rental state is passed as false.
                    viewModel?.dispatcher?.toOffer(vehicleId, vehicleType, null, id, viewModel?.hasActiveRental?.value ?: false, true)
                }
            }
            // Both buttons open navigation to the vehicle's last known position.
            expandButton.setOnSafeClickListener(2000) { navigateToVehicle(this@ActiveReservationView) }
            moreButton.setOnSafeClickListener(2000) { navigateToVehicle(this@ActiveReservationView) }
            priceText.setOnSafeClickListener(2000) {
                reservationDetails?.run {
                    viewModel?.dispatcher?.toVehicleDetails(vehicleId, vehicleType, true)
                }
            }
            cancelButton.setOnSafeClickListener(2000) {
                reservationDetails?.run {
                    viewModel?.dispatcher?.toVehicleDetails(vehicleId, vehicleType, false)
                }
            }
            closeButton.setOnSafeClickListener(2000) {
                reservationDetails?.run {
                    viewModel?.dispatcher?.toVehicleDetails(vehicleId, vehicleType, false)
                }
            }
        }

    /**
     * Observed while attached, and read by `expand` to choose the card's top margin.
     */
    var rentalModel: ActiveRentalViewModel? = null
    private var reservationDetails: ReservationDetails? = null
    /**
     * Reservation start in epoch milliseconds; 0 means no timer runs.
     */
    private var startTime: Long = 0L
    /**
     * A non-null handler marks that the one-minute loop is running, which stops `setStartTime`
     * from starting a second loop.
     */
    private var handler: Handler? = null
    /**
     * Restoring state sets only this flag; layout visibility changes only through `expand` and
     * `collapse`.
     */
    var expanded: Boolean = false

    var onExpandListener: ((expanded: Boolean) -> Unit)? = null
    var onSwitchClick: (() -> Unit)? = null

    // Shows the address of the vehicle, or its coordinates when no address is found
    private val positionObserver = Observer<Coordinates?> { coordinates ->
        coordinates?.let {
            geocoderHelper.getAddressFromLocation(it.latitude, it.longitude) { addresses ->
                val address = addresses.firstOrNull()
                val addressLine = address?.getAddressLine(0)
                binding.labelText.text =
                    if (addressLine.isNullOrEmpty()) "${it.latitude}, ${it.longitude}" else addressLine
            }
        }
    }
    private val fuelLevelObserver: Observer<Float?> = ActiveReservationDistanceObserver(context, this, 0)
    private val progressObserver: Observer<Float?> = ActiveReservationDistanceObserver(context, this, 1)
    private val reservationObserver = Observer<ReservationDetails?> { setReservationDetails(it) }
    private val rentalObserver: Observer<Any?> = ActiveReservationRentalObserver(this, 1)

    /**
     * The setter pushes the model into the binding and flushes pending bindings at once. Its
     * LiveData are not observed until the next `onAttachedToWindow`.
     */
    var model: ActiveReservationViewModel? = null
        set(value) {
            binding.viewModel = value
            binding.executePendingBindings()
            field = value
        }

    private fun navigateToVehicle(view: ActiveReservationView) {
        // Nothing happens when there is no reservation, vehicle or last position.
        view.reservationDetails?.vehicle?.lastPosition()?.let { coordinates ->
            MapUtils.navigateTo(view.context, coordinates.latitude, coordinates.longitude)
        }
    }

    /**
     * Null details reset the start time and cancel the pending tick, so the counter stops.
     */
    private fun setReservationDetails(reservationDetails: ReservationDetails?) {
        this.reservationDetails = reservationDetails
        if (reservationDetails != null) {
            val vehicle = reservationDetails.vehicle
            if (context.isColorFromBackendEnabled() && vehicle != null) {
                // The group colour must be a string `Color.parseColor` accepts, such as "#RRGGBB".
                binding.labelText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(vehicle.metaModel.group.groupColour))
            }
            // A missing start date gives 0, which keeps the timer from starting.
            setStartTime(reservationDetails.startDate?.millis ?: 0L)
            // A missing cost is shown as "0" with the currency sign.
            binding.costText.text = context.appendCurrencySign(reservationDetails.cost ?: "0")
        } else {
            setStartTime(0L)
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    private fun setStartTime(time: Long) {
        startTime = time
        // If a loop is already running, only `startTime` changes, and the next tick picks it up.
        if (startTime > 0L && handler == null) {
            handler = Handler(Looper.getMainLooper())
            updateTimer()
        }
    }

    fun collapse() {
        // The guard makes repeated calls no-ops. The listener is told before the views switch
        // back, and the top margin becomes 40 dp.
        if (binding.collapsedLayout.visibility == View.GONE) {
            expanded = false
            onExpandListener?.invoke(false)
            binding.collapsedLayout.show()
            binding.carImage.show()
            binding.logoImage.show()
            binding.expandedLayout.hide()
            binding.cardRoot.updateLayoutParams<FrameLayout.LayoutParams> {
                setMargins(leftMargin, dpToPx(40f), rightMargin, bottomMargin)
            }
        }
    }

    fun expand() {
        // The listener is told before the layouts swap. The top margin is `double_spacer` without
        // rental details, otherwise 44 dp.
        if (binding.expandedLayout.visibility == View.GONE) {
            expanded = true
            onExpandListener?.invoke(true)
            binding.expandedLayout.show()
            binding.carImage.hide()
            binding.logoImage.hide()
            binding.collapsedLayout.hide()
            binding.cardRoot.updateLayoutParams<FrameLayout.LayoutParams> {
                val top = if (expanded) {
                    if (rentalModel?.rentalDetails?.value == null) {
                        context.resources.getDimension(R.dimen.double_spacer).toInt()
                    } else {
                        dpToPx(44f)
                    }
                } else {
                    dpToPx(44f)
                }
                setMargins(leftMargin, top, rightMargin, bottomMargin)
            }
        }
    }

    // Shows the free or paid time of the reservation and refreshes it every minute
    fun updateTimer() {
        // Example: 15 free minutes gives 900,000 ms. At 10 minutes elapsed, `now` is 600,000, so
        // the text says free and `diff` is 300,000, the 5 minutes left. At 20 minutes, the text
        // says paid and `diff` is again 300,000, the 5 paid minutes.
        val millis = (reservationDetails?.freeMinutes ?: 0L) * 60L * 1000L
        val now = DateTime().millis - startTime
        val diff = if (now <= millis) (millis - now) else now - millis
        if (now <= millis) {
            binding.distanceText.text = context.getString(R.string.active_reservation_free)
            binding.reservationText.text = context.getString(R.string.active_reservation_free)
        } else {
            binding.distanceText.text = context.getString(R.string.active_reservation_paid)
            binding.reservationText.text = context.getString(R.string.active_reservation_paid)
        }
        binding.timeText.text = TimeUtils.formatHoursMinutes(diff, true)
        binding.startLabel.text = TimeUtils.formatHoursMinutes(diff, true)
        // With no handler, no next tick is posted. Each call posts its own tick, so calling this
        // directly while the loop runs adds a second chain of updates.
        handler?.postDelayed({ updateTimer() }, 60_000L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, which is why each observer is removed in
        // `onDetachedFromWindow`.
        model?.reservationDetails?.observeForever(reservationObserver)
        model?.coordinatesLiveData?.observeForever(positionObserver)
        model?.distanceLiveData?.observeForever(fuelLevelObserver)
        model?.floatLiveData?.observeForever(progressObserver)
        rentalModel?.rentalDetails?.observeForever(rentalObserver)
        // Restarts the loop after a detach dropped the handler, but only if `startTime` is
        // positive.
        setStartTime(startTime)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        model?.reservationDetails?.removeObserver(reservationObserver)
        model?.coordinatesLiveData?.removeObserver(positionObserver)
        model?.distanceLiveData?.removeObserver(fuelLevelObserver)
        model?.floatLiveData?.removeObserver(progressObserver)
        rentalModel?.rentalDetails?.removeObserver(rentalObserver)
        // Dropping the handler lets the next `setStartTime` create a fresh one.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * A Bundle comes from `onSaveInstanceState`: the flag is read and the nested superclass state
     * is handed on. Any other Parcelable goes straight to FrameLayout.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        when (state) {
            is Bundle -> {
                expanded = state.getBoolean("ActiveReservationView_isExpanded", false)
                val parcelable = state.getParcelable<Parcelable?>("superState")
                super.onRestoreInstanceState(parcelable)
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // These keys must match the ones read in `onRestoreInstanceState`.
        return bundleOf(
                "superState" to super.onSaveInstanceState(),
                "ActiveReservationView_isExpanded" to expanded
        )
    }

    /** Shows the reservation [reservationDetails] (null hides it). */
    fun onReservationChanged(reservationDetails: ReservationDetails?) = setReservationDetails(reservationDetails)
}
