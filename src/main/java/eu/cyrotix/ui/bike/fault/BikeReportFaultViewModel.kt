/*
 * Holds the fault report screen's state: one Boolean LiveData per bike part, a flag for whether
 * any part is marked, a comment and a countdown label. The fragment sets rentalId, reasons,
 * bikeIcon and startDate before it calls updateCountdown. updateCountdown reschedules itself on a
 * main-looper Handler until two minutes after startDate, and onCleared cancels it. reportFaults
 * sends the marked parts and the comment through SurveyRepository and emits reportSent on success.
 */
package eu.cyrotix.ui.bike.fault

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.BikeFault
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime

class BikeReportFaultViewModel(
    private val surveyRepository: SurveyRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Each part flag starts as false and toggleFault only ever writes Booleans to it, which is
     * what its !! reads depend on.
     */
    private val _frontWheelFault = MutableLiveData(false)
    val frontWheelFault: LiveData<Boolean> = _frontWheelFault
    private val _backWheelFault = MutableLiveData(false)
    val backWheelFault: LiveData<Boolean> = _backWheelFault
    private val _brakesFault = MutableLiveData(false)
    val brakesFault: LiveData<Boolean> = _brakesFault
    private val _pedalsFault = MutableLiveData(false)
    val pedalsFault: LiveData<Boolean> = _pedalsFault
    private val _seatFault = MutableLiveData(false)
    val seatFault: LiveData<Boolean> = _seatFault
    private val _basketFault = MutableLiveData(false)
    val basketFault: LiveData<Boolean> = _basketFault
    private val _otherFault = MutableLiveData(false)
    val otherFault: LiveData<Boolean> = _otherFault
    private val _hasAnyFault = MutableLiveData(false)
    val hasAnyFault: LiveData<Boolean> = _hasAnyFault
    /**
     * Holds no data. Each success sets Unit so that observers react to the event itself.
     */
    private val _reportSent = MutableLiveData<Unit>()
    val reportSent: LiveData<Unit> = _reportSent
    val reportSentData get() = _reportSent
    val comment = MutableLiveData("")
    private val _countdownText = MutableLiveData("")
    val countdownText: LiveData<String> = _countdownText
    val handler = Handler(Looper.getMainLooper())

    /**
     * Reading these before the fragment's onCreate sets them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rentalId: String
    lateinit var reasons: List<RentalCancelFault>
    lateinit var bikeIcon: String
    var startDate: Long = 0L

    // Shows the time left of the two minutes after the start date, refreshed every second
    fun updateCountdown() {
        // For example, a startDate 30 s ago gives diff 30000 and timeLeft 90000, so 1 minute and
        // 30 seconds show as "01:30 ".
        val diff = DateTime().millis - startDate
        val limit: Long = 2 * 60 * 1000
        // Past the limit the label is cleared and no further tick is posted, which ends the loop.
        // At exactly the limit, one final "00:00 " is shown first.
        if (diff > limit) {
            _countdownText.value = ""
            return
        } else {
            val timeLeft = limit - diff
            val minutes = timeLeft / 60000
            val seconds = (timeLeft % 60000) / 1000
            _countdownText.value = String.format("%02d:%02d ", minutes, seconds)
            // Callbacks run on the main looper, so setting value directly from here is allowed.
            handler.postDelayed(this::updateCountdown, 1000)
        }
    }

    override fun onCleared() {
        // Drops the pending tick so the handler stops calling into a cleared view model.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    fun toggleFault(fault: BikeFault) {
        when (fault) {
            BikeFault.FRONT_WHEEL -> _frontWheelFault.value = !_frontWheelFault.value!!
            BikeFault.BACK_WHEEL -> _backWheelFault.value = !_backWheelFault.value!!
            BikeFault.PEDALS -> _pedalsFault.value = !_pedalsFault.value!!
            BikeFault.SEAT -> _seatFault.value = !_seatFault.value!!
            BikeFault.BASKET -> _basketFault.value = !_basketFault.value!!
            BikeFault.OTHER -> _otherFault.value = !_otherFault.value!!
            BikeFault.BRAKES -> _brakesFault.value = !_brakesFault.value!!
            else -> {}
        }
        // Recomputed from all seven flags after every toggle. It becomes true when one part is
        // marked and false again once the last one is unmarked.
        _hasAnyFault.value = listOf(
            frontWheelFault, backWheelFault, pedalsFault, seatFault, basketFault, otherFault, brakesFault
        )
            .mapNotNull { it.value }
            .any { it }
    }

    fun reportFaults() {
        // Lists only the marked parts, in a fixed order. With none marked, the list is empty and
        // is still sent.
        val faults = listOfNotNull(
            if (frontWheelFault.value == true) BikeFault.FRONT_WHEEL else null,
            if (backWheelFault.value == true) BikeFault.BACK_WHEEL else null,
            if (pedalsFault.value == true) BikeFault.PEDALS else null,
            if (seatFault.value == true) BikeFault.SEAT else null,
            if (basketFault.value == true) BikeFault.BASKET else null,
            if (brakesFault.value == true) BikeFault.BRAKES else null,
            if (otherFault.value == true) BikeFault.OTHER else null,
        )

        // refreshing is reset on both the success path and the error path.
        refreshing.value = true

        disposables.addDisposable(surveyRepository.submitBikeSurvey(rentalId, faults, comment.value.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshing.value = false
                    _reportSent.value = Unit
                }, {
                    refreshing.value = false
                    showError(it, ::reportFaults)
                })
        )
    }
}
