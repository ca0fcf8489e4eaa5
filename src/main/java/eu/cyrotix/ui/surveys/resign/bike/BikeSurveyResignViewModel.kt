/*
 * Holds the bike resign survey state: the rental data set by the fragment, and one on/off flag per
 * cancellation reason, each exposed as read-only LiveData. selectCancelReason flips the chosen
 * reason and then recomputes the submit flag, so submit is enabled exactly while at least one
 * reason is selected.
 */
package eu.cyrotix.ui.surveys.resign.bike

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class BikeSurveyResignViewModel constructor(
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
): BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Reading these lateinit fields before the fragment sets them in onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rentalId: String
    lateinit var bikeIcon: String
    var startDate: Long = 0

    private val bikeProblemFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val bikeProblemFlagLive: LiveData<Boolean> = bikeProblemFlag

    private val changeOfPlansFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val changeOfPlansFlagLive: LiveData<Boolean> = changeOfPlansFlag

    private val otherFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val otherFlagLive: LiveData<Boolean> = otherFlag

    private val submitEnabledFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val submitEnabledLive: LiveData<Boolean> = submitEnabledFlag

    /**
     * Uses LiveData.setValue, so it must be called on the main thread.
     */
    fun selectCancelReason(reason: RentalCancelFault) {
        when(reason) {
            // The !! holds because each flag starts as false and is only ever given non-null
            // values here.
            RentalCancelFault.BIKE_PROBLEM -> bikeProblemFlag.value = !bikeProblemFlag.value!!
            RentalCancelFault.CHANGE_OF_PLANS -> changeOfPlansFlag.value = !changeOfPlansFlag.value!!
            RentalCancelFault.OTHER -> otherFlag.value = !otherFlag.value!!
            else -> {}
        }
        // Example: selecting BIKE_PROBLEM and then OTHER gives true. Deselecting BIKE_PROBLEM
        // leaves OTHER set, so submit stays true, and deselecting OTHER too gives false. Other
        // reasons change no flag but still trigger this recomputation.
        submitEnabledFlag.value = listOf(
            bikeProblemFlagLive.value,
            changeOfPlansFlagLive.value,
            otherFlagLive.value
        ).any { it == true }
    }
}
