/*
 * Keeps the resign survey state: one boolean LiveData per cancel fault, flipped by toggleFault,
 * plus a derived flag that enables resigning. resign sends the chosen faults for rentalId, and
 * skipSurvey sends an empty answer for surveyId. Both set refreshing first and register their
 * subscription in disposables.
 */
package eu.cyrotix.ui.surveys.resign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norrovio.lib.AmMonitor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.base.domain.model.RentalCancelFault.CAR_TOO_DAMAGED
import eu.cyrotix.base.domain.model.RentalCancelFault.CAR_TOO_DIRTY
import eu.cyrotix.base.domain.model.RentalCancelFault.CHANGE_OF_PLANS
import eu.cyrotix.base.domain.model.RentalCancelFault.OTHER
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers
import resignhandlers.ResignSuccessConsumer
import surveys.SurveyErrorConsumer
import app.callbacks4.ViewCallback

class SurveyResignViewModel(
    private val surveyRepository: SurveyRepository,
    val salesManago: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val resignTrigger = MutableLiveData<Unit>()
    val resignEvents: LiveData<Unit> = resignTrigger

    /**
     * Each fault flag starts as false rather than null, and toggleFault's non-null assertions rely
     * on that.
     */
    private val carTooDamagedFlag = MutableLiveData(false)
    val carTooDamagedState: LiveData<Boolean> = carTooDamagedFlag

    private val carTooDirtyFlag = MutableLiveData(false)
    val carTooDirtyState: LiveData<Boolean> = carTooDirtyFlag

    private val changeOfPlansFlag = MutableLiveData(false)
    val changeOfPlansState: LiveData<Boolean> = changeOfPlansFlag

    private val otherReasonFlag = MutableLiveData(false)
    val otherReasonState: LiveData<Boolean> = otherReasonFlag

    /**
     * Only toggleFault writes this flag; it stays true while at least one fault flag is true.
     */
    private val canResignFlag = MutableLiveData(false)
    val canResignState: LiveData<Boolean> = canResignFlag

    val skipTrigger = MutableLiveData<Unit>()
    val skipEvents: LiveData<Unit> = skipTrigger

    /**
     * Empty until the fragment assigns them; resign reads rentalId and skipSurvey reads surveyId.
     */
    var rentalId: String = ""
    var surveyId: String = ""

    /**
     * Flips one flag, then recomputes canResign from all four. For example, with every flag false,
     * toggling CAR_TOO_DIRTY sets both it and canResign to true, and toggling it again sets both
     * back to false. Any other fault value changes no flag but still recomputes canResign.
     */
    fun toggleFault(reason: RentalCancelFault) {
        when (reason) {
            CAR_TOO_DAMAGED -> carTooDamagedFlag.value = carTooDamagedState.value?.not()!!
            CAR_TOO_DIRTY -> carTooDirtyFlag.value = carTooDirtyState.value?.not()!!
            CHANGE_OF_PLANS -> changeOfPlansFlag.value = changeOfPlansState.value?.not()!!
            OTHER -> otherReasonFlag.value = otherReasonState.value?.not()!!
            else -> Unit
        }
        // Resigning is possible once at least one fault is selected
        canResignFlag.value =
            carTooDamagedState.value == true ||
            carTooDirtyState.value == true ||
            changeOfPlansState.value == true ||
            otherReasonState.value == true
    }

    fun resign() {
        refreshing.value = true
        // Faults are collected in a fixed order: damaged, dirty, change of plans, other. If none
        // is selected, the list stays empty and is still submitted.
        val faults = arrayListOf<RentalCancelFault>().apply {
            if (carTooDamagedState.value == true) {
                add(CAR_TOO_DAMAGED)
            }
            if (carTooDirtyState.value == true) {
                add(CAR_TOO_DIRTY)
            }
            if (changeOfPlansState.value == true) {
                add(CHANGE_OF_PLANS)
            }
            if (otherReasonState.value == true) {
                add(OTHER)
            }
        }

        // Results arrive on the main thread. Success goes to ResignSuccessConsumer with the same
        // fault list, and errors go to SurveyErrorConsumer with 1.
        disposables.addDisposable(surveyRepository.submitCancelSurvey(rentalId, faults)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResignSuccessConsumer(this, faults),
                    SurveyErrorConsumer(this, 1)
                )
        )
    }

    fun skipSurvey() {
        refreshing.value = true
        // The two empty lists record no answers, and errors go to SurveyErrorConsumer with 0.
        disposables.addDisposable(surveyRepository.submitSurvey(surveyId, emptyList(), emptyList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ViewCallback(this),
                    SurveyErrorConsumer(this, 0)
                )
        )
    }
}
