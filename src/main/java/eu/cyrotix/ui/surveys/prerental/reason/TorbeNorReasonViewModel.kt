/*
 * Holds the ids of the pre-rental survey's reason step and the chosen fault type. It skips the
 * survey by creating a survey for the rental and car and submitting it with no answers. On success
 * it fires skipSurveyEventData; on failure it shows an error with a retry.
 */
package eu.cyrotix.ui.surveys.prerental.reason

import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.FaultType
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Pre-rental survey step where the user picks the kind of fault to report.
 */
class TorbeNorReasonViewModel(
    val surveyRepository: SurveyRepository,
    dispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(dispatcher, firebaseAnalytics) {

    var rentalId: String = ""
    var carId: String = ""
    var startedDate: Long = 0
    var surveyId: String = ""

    /**
     * Starts at EXTERIOR_DAMAGE, so a fault type is set before the user picks one.
     */
    val selectedFaultType = MutableLiveData(FaultType.EXTERIOR_DAMAGE)
    val surveyFinished = MutableLiveData<Unit>()
    val skipSurveyEventData = MutableLiveData<Unit>()

    /**
     * Skips the survey: an empty survey is sent for this rental.
     */
    fun skipSurvey() {
        refreshing.value = true
        disposables.addDisposable(
            surveyRepository.createSurvey(rentalId, carId)
                .flatMapCompletable { surveyRepository.submitSurvey(it, emptyList(), emptyList()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshing.value = false
                    skipSurveyEventData.reemit()
                }, {
                    // refreshing is cleared in both branches before the outcome is passed on;
                    // observeOn keeps both on the main thread.
                    refreshing.value = false
                    // The retry calls skipSurvey again, which creates a new survey rather than
                    // reusing the first.
                    showError(it, SkipSurveyReasonErrorAction(this))
                })
        )
    }
}
