/*
 * Drives the email step of registration. The layout feeds email, and a submit goes through
 * onNextClick, which logs an analytics event, signals nextClickEvent, sets refreshing and sends
 * the email to CustomerRegisterRepository.setEmail, with results delivered on the main thread.
 * When the stepper asks about the next step, only EMAIL_CONFIRMATION is accepted, and it navigates
 * there with the current email and fromLogin.
 */
package eu.cyrotix.ui.registration.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.registration.email.RegisterEmailConsumer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.repos.CustomerRegisterRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class RegisterEmailViewModel constructor(
    private val registerRepository: CustomerRegisterRepository,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {

    override fun isStepAllowed(nextStep: RegistrationStep): Boolean {
        // Any other step is refused and causes no navigation.
        if (nextStep == RegistrationStep.EMAIL_CONFIRMATION) {
            dispatcher.toEmailConfirmation(email.value ?: "", isFromLogin = fromLogin)
            return true
        }
        return false
    }

    var fromLogin: Boolean = false

    val email = MutableLiveData("")
    val _emailValid = MutableLiveData(false)
    val nextClickEvent = MutableLiveData<Unit>()

    /**
     * A read-only view of _emailValid for observers.
     */
    val emailValid: LiveData<Boolean> = _emailValid

    /** The submit button of the layout. */
    fun onSubmitClicked() = onNextClick()

    fun onNextClick() {
        analytics.logEvent("sign_up_email", null)
        // setValue requires the main thread, so onNextClick must be called from it.
        nextClickEvent.setValue(Unit)
        refreshing.setValue(true)
        // No request is sent if email has been set to null.
        email.value?.let {
            // The subscription is kept in disposables rather than dropped. The emission goes to
            // RegisterEmailConsumer(this, 0) and the error to RegisterEmailConsumer(this, 1).
            disposables.addDisposable(registerRepository.setEmail(it).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RegisterEmailConsumer(this, 0), RegisterEmailConsumer(this, 1))
            )
        }
    }
}
