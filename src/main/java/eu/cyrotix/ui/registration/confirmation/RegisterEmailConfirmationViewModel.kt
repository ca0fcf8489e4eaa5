/*
 * Drives the registration email confirmation step: it confirms the entered code, resends the
 * verification email, loads the client to find the address and publishes a masked copy of it. Each
 * request is observed on the main thread, so LiveData updates happen there, and its subscription
 * is added to disposables. refreshing and loading come from StepperViewModel and track progress.
 * isFromLogin must be set before any step check runs, because it changes how BASIC_DATA is
 * handled.
 */
package eu.cyrotix.ui.registration.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.EmailRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel
import app.registration.callbacks.ConfirmationAction
import app.registration.callbacks.ConfirmationConsumer
import io.reactivex.android.schedulers.AndroidSchedulers

class RegisterEmailConfirmationViewModel(
    private val emailRepository: EmailRepository,
    private val stepperRepository: CustomerRegistrationStepRepository,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    dispatcher: NavigationDispatcher,
    analytics: FirebaseAnalytics = Firebase.analytics
) : StepperViewModel(
    checkUserStatusUseCase,
    dispatcher,
    analytics
) {
    var isFromLogin = false

    /**
     * Bound to the PIN input and starts as an empty string; doConfirm requires it to be non-null.
     */
    val code: MutableLiveData<String?> = MutableLiveData("")

    private val maskedEmail: MutableLiveData<String> = MutableLiveData<String>()
    val maskedEmailData: LiveData<String> get() = maskedEmail


    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoadingData: LiveData<Boolean> get() = isLoading

    override fun isStepAllowed(nextStep: RegistrationStep): Boolean =
        when {
            // When the user came from login, reaching BASIC_DATA stops the refresh indicator and
            // logs the user out instead of continuing the flow.
            nextStep == RegistrationStep.BASIC_DATA && isFromLogin -> {
                refreshing.value = false
                dispatcher.logout()
                true
            }
            else -> {
                // The base check runs, but this screen never reports the step as allowed
                super.isStepAllowed(nextStep)
                false
            }
        }

    /**
     * Sends the current code through changeEmail; a null code throws before the request starts,
     * after the analytics event and the refreshing flag have already been set.
     */
    fun doConfirm() {
        analytics.logEvent("sign_up_email_confirmation", null)
        refreshing.value = true
        unitEvent.value = Unit
        disposables.addDisposable(emailRepository.changeEmail(code.value!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConfirmationAction(this, 1),
                    ConfirmationConsumer(this, 3)
                )
        )
    }

    fun doResendCode() {
        refreshing.value = true
        disposables.addDisposable(emailRepository.resendVerificationEmail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConfirmationAction(this, 0),
                    ConfirmationConsumer(this, 2)
                )
        )
    }

    fun loadEmail() {
        loading.value = true
        disposables.addDisposable(stepperRepository.getClient()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConfirmationConsumer(this, 0),
                    { loading.value = false }
                )
        )
    }

    fun showMaskedEmail(value: String) {
        value.let {
            maskedEmail.value = " ${it.first()}***@${it.substringAfterLast("@")}"
        }
    }

}
