/*
 * Keeps the rental, car and start date passed in by the dialog and carries out the skip action. It
 * creates the rental's survey, submits it, and posts to events so the dialog closes. Errors go to
 * showError, with this same method as the retry action.
 */
package eu.cyrotix.ui.surveys.prerental.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class TorbeNorDialogViewModel(
    val surveyRepository: SurveyRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * These default to empty and zero until TorbeNorDialog.onCreate copies its arguments in, and
     * skipSurvey reads them.
     */
    var rentalId: String = ""
    var carId: String = ""
    var startedDate: Long = 0

    val mutableEvent = MutableLiveData<Unit>()
    /**
     * This is the same object as mutableEvent, exposed as read-only LiveData for the fragment to
     * observe.
     */
    val events = mutableEvent as LiveData<Unit>

    fun skipSurvey() {
        // Set before the request starts and cleared in doFinally after either success or error.
        refreshing.value = true
        disposables.addDisposable(surveyRepository.createSurvey(rentalId, carId)
                // Skipping sends the rental's survey with no faults and no photos.
                .flatMapCompletable { surveyRepository.submitSurvey(it, emptyList(), emptyList()) }
                .doFinally { refreshing.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mutableEvent.value = Unit }, { error ->
                    // Retry the skip, or leave both screens on cancel
                    showError(error, ::skipSurvey, { repeat(2) { dispatcher.navigateBack() } })
                })
        )
    }
}
