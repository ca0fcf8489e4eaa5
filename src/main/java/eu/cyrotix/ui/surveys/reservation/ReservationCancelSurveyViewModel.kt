/*
 * Keeps one on/off flag per reservation cancel reason, each exposed as read-only LiveData for the
 * survey UI. toggleReason flips a flag, and releaseCurrentCar sends the flags that are set, as a
 * list of reasons, to the repository's cancelReservation call for reservationId. reservationId
 * must be assigned before releaseCurrentCar runs, or the lateinit read throws. On success a
 * ViewCallback bound to this view model is run. On failure the error is shown with
 * releaseCurrentCar offered as the retry action.
 */
package eu.cyrotix.ui.surveys.reservation

import androidx.lifecycle.LiveData
import app.callbacks4.ViewCallback
import androidx.lifecycle.MutableLiveData
import com.norrovio.lib.AmMonitor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.ReservationCancelReason
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.domain.repos.ReservationRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class ReservationCancelSurveyViewModel(
    private val reservationRepository: ReservationRepository,
    private val salesManago: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val salesManagoMonitor: AmMonitor get() = salesManago

    lateinit var reservationId: String
    lateinit var vehicleType: VehicleType

    /**
     * Each flag starts at false, so its value is never null and the !! negations in toggleReason
     * always have a value to read.
     */
    private val carTooDamaged = MutableLiveData(false)
    val carTooDamagedLiveData: LiveData<Boolean> = carTooDamaged

    private val carTooDirty = MutableLiveData(false)
    val carTooDirtyLiveData: LiveData<Boolean> = carTooDirty

    private val changeOfPlans = MutableLiveData(false)
    val changeOfPlansLiveData: LiveData<Boolean> = changeOfPlans

    private val bikeProblem = MutableLiveData(false)
    val bikeProblemLiveData: LiveData<Boolean> = bikeProblem

    private val otherReason = MutableLiveData(false)
    val otherReasonLiveData: LiveData<Boolean> = otherReason

    val releaseCarEvent = MutableLiveData<Unit>()
    val releaseCarEventLiveData: LiveData<Unit> = releaseCarEvent

    /**
     * Exposed as a lambda so the cancel action can be handed to the UI without a direct method
     * reference.
     */
    val onCancelReservation: () -> Unit = { releaseCurrentCar() }

    /**
     * Toggling the same reason twice restores its original state. For example, toggling
     * CAR_TOO_DIRTY and then OTHER leaves exactly those two set.
     */
    fun toggleReason(reason: ReservationCancelReason) {
        when (reason) {
            ReservationCancelReason.CAR_TOO_DAMAGED -> carTooDamaged.value = !carTooDamaged.value!!
            ReservationCancelReason.CAR_TOO_DIRTY -> carTooDirty.value = !carTooDirty.value!!
            ReservationCancelReason.CHANGE_OF_PLANS -> changeOfPlans.value = !changeOfPlans.value!!
            ReservationCancelReason.BIKE_PROBLEM -> bikeProblem.value = !bikeProblem.value!!
            ReservationCancelReason.OTHER -> otherReason.value = !otherReason.value!!
        }
    }

    fun releaseCurrentCar() {
        refreshing.value = true
        // The subscription is kept in disposables so it can be cleared with the view model's other
        // subscriptions. The reason list follows the order of the takeIf calls, not the order of
        // toggling, so toggling OTHER and then CAR_TOO_DIRTY still sends [CAR_TOO_DIRTY, OTHER].
        // With no flags set, an empty list is sent.
        disposables.addDisposable(
            reservationRepository
                .cancelReservation(
                    reservationId,
                        listOfNotNull(
                            ReservationCancelReason.CAR_TOO_DAMAGED.takeIf { carTooDamagedLiveData.value == true },
                            ReservationCancelReason.CAR_TOO_DIRTY.takeIf { carTooDirtyLiveData.value == true },
                            ReservationCancelReason.CHANGE_OF_PLANS.takeIf { changeOfPlansLiveData.value == true },
                            ReservationCancelReason.BIKE_PROBLEM.takeIf { bikeProblemLiveData.value == true },
                            ReservationCancelReason.OTHER.takeIf { otherReasonLiveData.value == true }
                        )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread because of observeOn above.
                    ViewCallback(this@ReservationCancelSurveyViewModel).run()
                }, {
                    // Passing releaseCurrentCar as the retry action re-reads the current flags, so
                    // reasons changed after the failure are included in the retry.
                    showError(it, ::releaseCurrentCar)
                })
        )
    }
}
