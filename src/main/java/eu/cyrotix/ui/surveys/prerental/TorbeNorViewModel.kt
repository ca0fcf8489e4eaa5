/*
 * Drives a pre-rental survey screen by creating a survey for the booking and car, then submitting
 * it either empty or with one fault per collected photo path. It also runs a countdown to five
 * minutes after rental start. bookingId, carId, surveyId and rentalStartMillis are plain mutable
 * fields that are read when each call runs. Each request sets a progress flag, observes its result
 * on the main thread and is added to disposables. Its outcome goes to TorbeNorViewModelConsumer
 * and TorbeNorViewModelAction objects built with this instance and an index. The countdown
 * reschedules itself on a main-thread Handler.
 */
package eu.cyrotix.ui.surveys.prerental

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.FaultType
import eu.cyrotix.base.domain.model.SurveyFault
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import app.survey.listeners.TorbeNorViewModelAction
import app.survey.listeners.TorbeNorViewModelConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import org.joda.time.DateTime

class TorbeNorViewModel constructor(
    private val surveyRepository: SurveyRepository,
    dispatcher: NavigationDispatcher,
    analytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(dispatcher, analytics) {

    private val remainingTimeText = MutableLiveData<String>()
    val remainingTimeTextLiveData: LiveData<String> = remainingTimeText

    private val isExpired = MutableLiveData(false)
    val isExpiredLiveData: LiveData<Boolean> = isExpired

    /**
     * The list is mutable inside the LiveData, so editing it in place does not notify observers
     * unless the value is set again.
     */
    val faultPhotoPaths: MutableLiveData<MutableList<String>> = MutableLiveData(arrayListOf())
    val faultPhotoPathsLiveData: LiveData<MutableList<String>> = faultPhotoPaths

    val completeEvent = MutableLiveData<Unit?>()
    val completeEventLiveData: LiveData<Unit?> = completeEvent

    var bookingId: String = ""
    var carId: String = ""
    var surveyId: String = ""
    var rentalStartMillis: Long = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A null token removes every pending post. Together with disposing the subscriptions, this
     * stops both in-flight requests and the countdown chain.
     */
    override fun onCleared() {
        disposables.dispose()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The JVM name changes because the surveyId property already generates a getSurveyId() getter
     * with the same signature.
     */
    @JvmName("fetchSurveyId")
    fun getSurveyId() {
        loading.value = true
        disposables.addDisposable(surveyRepository.createSurvey(bookingId, carId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TorbeNorViewModelConsumer(this, 0),
                    TorbeNorViewModelConsumer(this, 1)
                )
        )
    }

    fun skipSurvey() {
        refreshing.value = true
        // Skipping submits the survey with no faults and no photos.
        disposables.addDisposable(surveyRepository.submitSurvey(surveyId, emptyList(), emptyList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TorbeNorViewModelAction(this, 1),
                    TorbeNorViewModelConsumer(this, 2)
                )
        )
    }

    fun complete() {
        refreshing.value = true
        disposables.addDisposable(surveyRepository.submitSurvey(
                surveyId,
                faultPhotoPathsLiveData.value?.map { path ->
                    val file = File(path)
                    SurveyFault(
                        surveyId = surveyId,
                        // The fault type is encoded as the photo file name prefix
                        faultType = FaultType.values().firstOrNull { file.name.startsWith(it.toString()) }
                            ?: FaultType.OTHER,
                        photoName = File(path).name,
                        // The reason text is stored next to the photo in a .txt file
                        description = try {
                            // A missing or unreadable text file gives an empty description, so one
                            // bad file does not abort the whole submit.
                            File(path.replace("jpg", "txt")).readText()
                        } catch (e: Exception) {
                            ""
                        }
                    )
                } ?: emptyList(),
                faultPhotoPathsLiveData.value ?: emptyList()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TorbeNorViewModelAction(this, 0),
                    TorbeNorViewModelConsumer(this, 3)
                )
        )
    }

    /**
     * The retry helpers return function references, which lets an error handler rerun the same
     * request.
     */
    fun getSurveyIdRetry(): () -> Unit = ::getSurveyId

    fun getSurveyIdDismiss(): () -> Unit = { dispatcher.navigateBack() }

    fun skipSurveyRetry(): () -> Unit = ::skipSurvey

    fun completeRetry(): () -> Unit = ::complete

    fun updateCountdown() {
        // This is the number of seconds left until rentalStartMillis plus five minutes, so 125 s
        // left shows "02:05". Long division truncates toward zero, so from 0 to -999 ms past the
        // deadline the value is still 0 and not yet expired. A rentalStartMillis of 0 expires at
        // once.
        val elapsedSeconds = (DateTime(rentalStartMillis).plusMinutes(5).millis - DateTime().millis) / 1000
        if (elapsedSeconds < 0) {
            isExpired.value = true
            remainingTimeText.value = "00:00"
        } else {
            isExpired.value = false
            val minutes = elapsedSeconds / 60
            val seconds = elapsedSeconds % 60
            remainingTimeText.value = String.format("%02d:%02d", minutes, seconds)

            // Rescheduling happens only in the non-expired branch, so the once-a-second chain ends
            // by itself once time runs out.
            mainHandler.postDelayed({
                updateCountdown()
            }, 1000)
        }
    }

}
