/*
 * Takes the login, ISO code and from-login flag from the fragment, recomputes five rule flags and
 * the button state in validatePassword, and in signUp asks the sign-up repository to confirm the
 * account. Success and an unconfirmed-account error both lead to the confirmation step with the
 * same arguments; any other error is logged and shown with a retry.
 */
package eu.cyrotix.ui.registration.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.base.ui.utils.PasswordUtils
import eu.cyrotix.domain.repos.SignUpRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Registration step after the phone number: the password, entered twice and checked against the
 * password rules as it is typed. Signing up sends the SMS code the next step asks for.
 */
class RegisterPasswordViewModel(
    private val signUpRepository: SignUpRepository,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {

    /**
     * Set by the fragment from its arguments before its base onCreate; the empty defaults are what
     * signUp would send otherwise.
     */
    var login: String = ""
    var isoCode: String = ""
    var isFromLogin: Boolean = false

    val passwordData = MutableLiveData("")
    val confirmPasswordData = MutableLiveData("")

    private val mutableMinLengthValid = MutableLiveData(false)
    val isMinLengthValid: LiveData<Boolean> = mutableMinLengthValid
    private val mutableDigitValid = MutableLiveData(false)
    val isDigitValid: LiveData<Boolean> = mutableDigitValid
    private val mutableLowercaseValid = MutableLiveData(false)
    val isLowercaseValid: LiveData<Boolean> = mutableLowercaseValid
    private val mutableUppercaseValid = MutableLiveData(false)
    val isUppercaseValid: LiveData<Boolean> = mutableUppercaseValid
    private val mutableSpecialCharacterValid = MutableLiveData(false)
    val isSpecialCharacterValid: LiveData<Boolean> = mutableSpecialCharacterValid
    private val mutableSignUpButtonEnabled = MutableLiveData(false)
    val isSignUpButtonEnabled: LiveData<Boolean> = mutableSignUpButtonEnabled

    fun validatePassword() {
        val password = passwordData.value.orEmpty()
        // Each flag tracks one rule for display; the button below instead needs a whole match of
        // passwordPattern plus an equal repeat, so a valid password whose repeat differs by one
        // character keeps it off.
        mutableMinLengthValid.value = password.length >= 8
        mutableDigitValid.value = PasswordUtils.digitPattern.containsMatchIn(password)
        mutableLowercaseValid.value = PasswordUtils.lowerCasePattern.containsMatchIn(password)
        mutableUppercaseValid.value = PasswordUtils.upperCasePattern.containsMatchIn(password)
        mutableSpecialCharacterValid.value = PasswordUtils.specialCharPattern.containsMatchIn(password)
        mutableSignUpButtonEnabled.value =
            password == confirmPasswordData.value && PasswordUtils.passwordPattern.matches(password)
    }

    fun signUp() {
        // The password is read once, so the value sent and the value passed to the confirmation
        // step are the same even if the field changes during the request.
        val password = passwordData.value.orEmpty()
        refreshing.value = true
        // Spaces are stripped from the login only for the request, e.g. "+48 600 100 200" becomes
        // "+48600100200"; the confirmation step gets the login unchanged.
        disposables.addDisposable(
            signUpRepository.confirmSignUp(login.replace(" ", ""), password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshing.value = false
                    dispatcher.toSignUpConfirmation(login, password, isoCode, isFromLogin, false)
                }, { error ->
                    refreshing.value = false
                    analytics.logSignUpError(error)
                    // An account created before but never confirmed goes on to the confirmation.
                    if (error is ExceptionBase.UserNotConfirmed) {
                        dispatcher.toSignUpConfirmation(login, password, isoCode, isFromLogin, false)
                    } else {
                        // The retry calls signUp again, which reads the password field anew.
                        showError(error, { signUp() })
                    }
                })
        )
    }
}
