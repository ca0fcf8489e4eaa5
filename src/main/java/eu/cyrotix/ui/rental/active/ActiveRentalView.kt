/*
 * Shows the card for an ongoing vehicle rental, switching between a collapsed and an expanded
 * layout and sending its buttons to the ActiveRentalViewModel dispatcher. Rental data arrives
 * through a LiveData observer. That observer fills the cost, distance, start time and stopover
 * fields and stores the details for later click handlers. The expanded flag, the latest rental
 * details and the reservation LiveData together decide the card's top margin, so each state change
 * ends in updateTopMargin. model and reservationModel must be set before the view is attached,
 * because observers are added only in onAttachedToWindow and removed in onDetachedFromWindow.
 */
package eu.cyrotix.ui.rental.active

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.base.ui.utils.TimeUtils
import eu.cyrotix.base.ui.utils.findLifecycleOwner
import eu.cyrotix.base.ui.utils.dpToPx
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.isColorFromBackendEnabled
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewActiveRentalBinding
import eu.cyrotix.ui.map.ActiveRentalViewModel
import eu.cyrotix.ui.map.ActiveReservationViewModel
import eu.cyrotix.ui.utils.appendCurrencySign
import java.io.File
import kotlin.time.Duration
import org.joda.time.DateTime

/**
 * JvmOverloads lets the view be built from code or inflated from XML with any subset of the style
 * arguments.
 */
internal class ActiveRentalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    /**
     * Inflated straight into this FrameLayout and given the lifecycle owner found for the view, so
     * LiveData expressions in the layout can update.
     */
    val binding: ViewActiveRentalBinding = ViewActiveRentalBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ).apply { lifecycleOwner = findLifecycleOwner() }

    private val rentalObserver = Observer<RentalDetails?> { details ->
        setRentalDetails(details)
        // Survey files are only kept while a survey is still pending
        if (details == null || details.isBeforeSurvey().not()) {
            // listFiles returns null when the directory does not exist, and then nothing is
            // deleted; otherwise every file directly in that directory is removed.
            File(SurveyUtils.getSurveyDirectory(context)).listFiles()?.forEach { it.delete() }
        }
    }

    // The top margin depends on whether a reservation is present
    private val reservationObserver = Observer<ReservationDetails?> {
        updateTopMargin()
    }

    /**
     * Latest details from setRentalDetails; click handlers and updateTopMargin read it, and while
     * it is null the handlers do nothing and the margin check treats the rental as non-bike.
     */
    private var rentalDetails: RentalDetails? = null

    /**
     * Mirrors which layout is showing; onSaveInstanceState keeps it across recreation and
     * updateTopMargin reads it.
     */
    var expanded: Boolean = false

    init {
        binding.activeRentalReservation.setOnSafeClickListener(2000) {
            onSwitchClick?.invoke()
        }
        binding.activeRentalCollapsedExpandBtn.setOnSafeClickListener(2000) {
            expand()
        }

        binding.activeRentalExpandedCollapseBtn.setOnSafeClickListener(2000) {
            collapse()
        }

        binding.activeRentalExpandedCancelBtn.setOnSafeClickListener(2000) {
            // The dialog cannot be dismissed without a choice, and the ending flow runs only from
            // its positive action; vehicle types other than CAR and BIKE fall through to else and
            // do nothing.
            model?.showDialog(
                0,
                R.string.rental_ending_title,
                R.drawable.ic_birdman_package_xxl,
                R.string.common_yes,
                R.string.common_no,
                {
                    rentalDetails?.let { details ->
                        when (details.vehicleType) {
                            // onCancelled and the survey navigation run only inside the callback
                            // of the model's location check, so both wait for that check to
                            // finish.
                            VehicleType.CAR -> model?.checkCarLocationAndReturnCar {
                                onCancelled?.invoke()
                                // The returned car's photos come next (the survey pops the ending dialog).
                                model?.dispatcher?.toPostRentalSurvey(details.id, model?.carIconLiveData?.value ?: "")
                            }
                            VehicleType.BIKE -> {
                                // A bike ridden for more than two hours goes to the resign survey,
                                // and a shorter ride goes to toLordeTraPhoto with empty reasons
                                // and faults. For example, a rental started at 10:00 takes the
                                // survey route if ended at 12:15 and the photo route if ended at
                                // 11:40.
                                val shouldNavigateToPayout =
                                    DateTime().isAfter(
                                        details.startDate?.plusHours(
                                            2
                                        )
                                    )

                                if (shouldNavigateToPayout) {
                                    // The icon is the meta model's car icon when the vehicle is a
                                    // CarDetails, else the vehicle's image(), else an empty
                                    // string; a missing start date is sent as 0.
                                    model?.dispatcher?.toBikeRentalResignSurvey(
                                        rentalId = details.id,
                                        bikeIcon = (details.vehicle as? CarDetails)?.metaModel?.carIcon
                                            ?: details.vehicle?.image()
                                            ?: "",
                                        startDate = details.startDate?.millis
                                            ?: 0L,
                                    )
                                } else {
                                    model?.dispatcher?.toLordeTraPhoto(
                                        rentalId = details.id,
                                        bikeIcon = (details.vehicle as? CarDetails)?.metaModel?.carIcon
                                            ?: details.vehicle?.image()
                                            ?: "",
                                        reasons = emptyList(),
                                        bikeFaults = emptyList(),
                                        description = ""
                                    )
                                }
                            }
                            else -> Unit
                        }
                    }
                },
                cancelable = false,
                closeOnAction = true
            )
        }

        // Both price-list buttons open the vehicle details scrolled to the offer, and do nothing
        // until rental details have arrived.
        binding.activeRentalCollapsedPriceList.setOnSafeClickListener(2000) {
            rentalDetails?.let { rental ->
                model?.dispatcher?.toVehicleDetails(
                    vehicleId = rental.vehicleId,
                    vehicleType = rental.vehicleType,
                    scrollToOffer = true
                )
            }
        }

        binding.activeRentalExpandedPriceList.setOnSafeClickListener(2000) {
            rentalDetails?.let { rental ->
                model?.dispatcher?.toVehicleDetails(
                    vehicleId = rental.vehicleId,
                    vehicleType = rental.vehicleType,
                    scrollToOffer = true
                )
            }
        }

        // The bike fault report is pre-filled with BIKE_PROBLEM, and its icon comes from the
        // model's current car icon value rather than from the rental.
        binding.activeRentalReportBikeFaultBtn.setOnSafeClickListener(2000) {
            rentalDetails?.let { rental ->
                model?.dispatcher?.toReportBikeFault(
                    rentalId = rental.id,
                    startDate = rental.startDate?.millis
                        ?: 0L,
                    bikeIcon = model?.carIconLiveData?.value ?: "",
                    reasons = listOf(RentalCancelFault.BIKE_PROBLEM)
                )
            }
        }

        binding.vehicleOpener.setOnSlideCompleteListener(object :
            VehicleOpenerView.OnSlideCompleteListener {
            // A true isLocked leads to unlockCurrentCar and false to lockCurrentCar, so each
            // completed slide reverses the state the opener reports.
            override fun onSlideComplete(isLocked: Boolean) {
                if (isLocked) {
                    model?.unlockCurrentCar()
                } else {
                    model?.lockCurrentCar()
                }
            }
        })
        // The view starts collapsed, so this first call always sets the 44 dp margin.
        updateTopMargin()
    }

    /**
     * The setter pushes the model into the binding and flushes it at once, so the layout reflects
     * the new model immediately; replacing it after attach does not move the LiveData observers.
     */
    var model: ActiveRentalViewModel? = null
        set(value) {
            binding.viewModel = value
            binding.executePendingBindings()

            field = value
        }

    var reservationModel: ActiveReservationViewModel? = null

    fun setRentalDetails(details: RentalDetails?) {
        rentalDetails = details
        details?.let {
            // locked is true only when dradaFen() returns true, and a null vehicle leaves it
            // false.
            binding.vehicleOpener.locked = rentalDetails?.vehicle?.dradaFen() == true
            rentalDetails?.vehicle?.let { binding.vehicleOpener.vehicleType = it.vehicleType() }
            // The badge is tinted from the group colour string only when backend colours are
            // enabled; Color.parseColor throws IllegalArgumentException on a string it cannot
            // parse.
            if (context.isColorFromBackendEnabled() && rentalDetails?.vehicle != null) {
                val vehicle = rentalDetails!!.vehicle!!
                binding.rentalBadge.backgroundTintList =
                    ColorStateList.valueOf(
                        Color.parseColor(
                            vehicle.metaModel.group.groupColour
                        )
                    )
            }
            // A missing cost shows as "0" with the currency sign and a missing distance uses
            // DEFAULT_VALUE; both strings go to the collapsed and the expanded layout, so either
            // can be shown without rebinding.
            val cost = details.cost ?: "0"
            val priceString = context.appendCurrencySign(cost)
            val distanceString =
                context.getString(
                    R.string.common_distance_km_no_digits,
                    details.distance ?: DEFAULT_VALUE
                )
            binding.activeRentalCollapsedCost.text = priceString
            binding.activeRentalCollapsedDistance.text = distanceString
            binding.activeRentalExpandedCost.text = priceString
            binding.activeRentalExpandedDistance.text = distanceString

            val startTimeMs = details.startDate?.millis ?: 0L
            setStartTime(startTimeMs)

            // stopOverDuration is parsed as an ISO-8601 duration, so "PT1H30M" becomes 5,400,000
            // ms before formatting. An absent value shows "00:00", and a malformed one makes
            // parseIsoString throw.
            val durationString = details.stopOverDuration?.let {
                val milliseconds = Duration.parseIsoString(it).inWholeMilliseconds
                TimeUtils.formatHoursMinutes(milliseconds, true)
            } ?: "00:00"
            binding.activeRentalCollapsedStopoverTime.text = durationString
            binding.activeRentalExpandedStopoverTime.text = durationString
        }
    }

    /**
     * A zero or negative time clears both fields; otherwise the instant is formatted in the
     * default time zone, so a start at 09:05 local time shows "09:05".
     */
    private fun setStartTime(startTimeMs: Long) {
        if (startTimeMs > 0L) {
            binding.activeRentalStartTime.text = DateTime().withMillis(startTimeMs).toString(
                "HH:mm"
            )
            binding.activeRentalStartDate.text = DateTime().withMillis(startTimeMs).toString(
                "dd.MM.yyyy"
            )
        } else {
            binding.activeRentalStartTime.text = ""
            binding.activeRentalStartDate.text = ""
        }
    }

    /**
     * Called inside the car-return callback, before navigating to the post-rental survey.
     */
    var onCancelled: (() -> Unit)? = null

    /**
     * Receives the new expanded state from expand and collapse, and only when the layout actually
     * changes.
     */
    var onExpandListener: ((Boolean) -> Unit)? = null

    var onSwitchClick: (() -> Unit)? = null

    fun collapse() {
        // The visibility guard makes repeated calls do nothing, so the listener fires once per
        // real change; unlike expand, collapse updates the flag before notifying.
        if (binding.activeRentalCollapsedLayout.visibility == GONE) {
            expanded = false
            onExpandListener?.invoke(expanded)
            binding.activeRentalCollapsedLayout.show()
            binding.activeRentalCollapsedCarImageLayout.show()
            binding.activeRentalExpandedLayout.hide()
            updateTopMargin()
        }
    }

    fun expand() {
        // The listener runs before the flag and the layouts change, so a listener reading expanded
        // still sees false.
        if (binding.activeRentalExpandedLayout.visibility == GONE) {
            onExpandListener?.invoke(true)

            expanded = true
            binding.activeRentalExpandedLayout.show()
            binding.activeRentalCollapsedCarImageLayout.hide()
            binding.activeRentalCollapsedLayout.hide()

            updateTopMargin()
        }
    }

    fun updateTopMargin() {
        val view = binding.rentalCard
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        // Only an expanded card with no reservation and a non-bike rental uses double_spacer, and
        // every other combination uses 44 dp; a null rentalDetails passes the non-bike check.
        val topMargin = if (expanded) {
            if (reservationModel?.reservationDetailsLiveData?.value == null) {
                if (rentalDetails?.vehicleType != VehicleType.BIKE) {
                    context.resources.getDimension(R.dimen.double_spacer).toInt()
                } else {
                    dpToPx(44f)
                }
            } else {
                dpToPx(44f)
            }
        } else {
            dpToPx(44f)
        }

        layoutParams.setMargins(
            layoutParams.leftMargin,
            topMargin,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // Reassigning layoutParams requests a new layout pass, which changing the margins on the
        // existing object alone does not.
        view.layoutParams = layoutParams
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever ignores lifecycles, so the removals in onDetachedFromWindow are what stop
        // updates and release this view.
        model?.rentalDetailsLiveData?.observeForever(rentalObserver)
        reservationModel?.reservationDetailsLiveData?.observeForever(reservationObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        model?.rentalDetailsLiveData?.removeObserver(rentalObserver)
        reservationModel?.reservationDetailsLiveData?.removeObserver(reservationObserver)
    }

    companion object {
        /**
         * Distance shown when the rental reports none.
         */
        private const val DEFAULT_VALUE = 0L
        private const val SUPER_STATE = "superState"
        private const val IS_EXPANDED = "ActiveRentalView_isExpanded"
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // The flag is restored first, and expand() still opens the card because it tests
            // layout visibility rather than the flag; the expand listener therefore receives true
            // during restore.
            expanded = state.getBoolean(IS_EXPANDED, false)
            if (expanded) expand()
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the parent's state together with the expanded flag under the keys that
     * onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(): Parcelable = bundleOf(
        SUPER_STATE to super.onSaveInstanceState(),
        IS_EXPANDED to expanded
    )

}
