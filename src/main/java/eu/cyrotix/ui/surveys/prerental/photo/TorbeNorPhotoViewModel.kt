package eu.cyrotix.ui.surveys.prerental.photo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Pre-rental survey step that takes a photo of one fault, with a description for faults of type
 * OTHER.
 */
class TorbeNorPhotoViewModel(
    val surveyRepository: SurveyRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    var rentalId: String = ""
    var carId: String = ""
    var surveyId: String = ""

    val photoBitmap = MutableLiveData<Bitmap?>()

    /**
     * The description of the fault, saved next to the photo.
     */
    val photoPathData = MutableLiveData<String?>()

    /**
     * Whether the photo may be saved; for faults of type OTHER only once a description is given.
     */
    val cameraAvailableData = MutableLiveData(true)
    val cameraAvailable: LiveData<Boolean> = cameraAvailableData

    val cameraErrorEvent = MutableLiveData<Unit>()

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
                    cameraErrorEvent.reemit()
                }, {
                    refreshing.value = false
                    showError(it, SkipSurveyPhotoErrorAction(this))
                })
        )
    }
}
