/*
 * Runs the password reset screen. It checks the new password as it is typed, sends it with the
 * reset token, and then logs the user in with that same password. Edits to password or
 * passwordConfirmation rerun updateValidation, which publishes one read-only flag per rule.
 * onResetClick starts the chain, and its success handler calls login. Each subscription is kept in
 * the inherited disposables. isStepAllowed moves the screen on to the map only for the
 * completed-registration step.
 */
package eu.cyrotix.ui.password.reset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import resetpassword.ResetPasswordAction
import resetpassword.ResetPasswordErrorConsumer

import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.PasswordRepository
import eu.cyrotix.base.ui.utils.PasswordUtils
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

class ResetPasswordViewModel(private val passwordRepository: PasswordRepository,
                             private val loginUseCase: LoginUseCase,
                             private val logoutUseCase: LogoutUseCase,
                             val appCheckRepository: AppCheckRepository,
                             checkUserStatusUseCase: CheckUserStatusUseCase,
                             navigationDispatcher: NavigationDispatcher,
                             firebaseAnalytics: FirebaseAnalytics = Firebase.analytics) : StepperViewModel(
    checkUserStatusUseCase,
    navigationDispatcher,
    firebaseAnalytics
) {

    /**
     * Both inputs start empty, so the comparison and the pattern checks have a value from the
     * start.
     */
    val password = MutableLiveData("")
    val passwordConfirmation = MutableLiveData("")

    /**
     * Each rule has a private mutable backing field and a public read-only LiveData, so only this
     * class can change the flags.
     */
    private val _passwordsMatchData = MutableLiveData(false)
    val passwordsMatch: LiveData<Boolean> = _passwordsMatchData

    private val _hasUpperCaseData = MutableLiveData(false)
    val hasUpperCase: LiveData<Boolean> = _hasUpperCaseData

    private val _hasLowerCaseData = MutableLiveData(false)
    val hasLowerCase: LiveData<Boolean> = _hasLowerCaseData

    private val _hasMinimumLengthData = MutableLiveData(false)
    val hasMinimumLength: LiveData<Boolean> = _hasMinimumLengthData

    private val _hasDigitData = MutableLiveData(false)
    val hasDigit: LiveData<Boolean> = _hasDigitData

    private val _hasSpecialCharacterData = MutableLiveData(false)
    val hasSpecialCharacter: LiveData<Boolean> = _hasSpecialCharacterData

    /**
     * token and userName must be set before onResetClick runs: token goes to resetPassword, and
     * userName goes to login after the reset succeeds.
     */
    var token = ""
    var userName = ""
    var storedValue = ""

    init {
        // observeForever delivers the current value at once, so validation already runs on the
        // empty strings while the object is being built.
        password.observeForever { updateValidation() }
        passwordConfirmation.observeForever { updateValidation() }
    }

    /**
     * Only the completed-registration step is accepted. It stops the progress indicator and goes
     * to the map; every other step is refused.
     */
    override fun isStepAllowed(nextStep: RegistrationStep): Boolean {
        if (nextStep == RegistrationStep.REGISTRATION_COMPLETED) {
            refreshing.value = false
            dispatcher.goToMap(true)
            return true
        }
        return false
    }

    fun updateValidation() {
        // If password is null, no flag is updated. passwordsMatch needs the two inputs to be equal
        // and the whole password to match passwordPattern. Each of the other flags tests one rule
        // on its own.
        password.value?.let { password ->
            val passwordsMatch = password == passwordConfirmation.value
                && PasswordUtils.passwordPattern.matches(password)
            _passwordsMatchData.value = passwordsMatch
            val lowerCase = PasswordUtils.lowerCasePattern.containsMatchIn(password)
            _hasLowerCaseData.value = lowerCase
            val upperCase = PasswordUtils.upperCasePattern.containsMatchIn(password)
            _hasUpperCaseData.value = upperCase
            // For example, "Secret1" (7 characters) gives false and "Secret12" (8 characters)
            // gives true.
            val minimumLength = password.length >= 8
            _hasMinimumLengthData.value = minimumLength
            val hasDigit = PasswordUtils.digitPattern.containsMatchIn(password)
            _hasDigitData.value = hasDigit
            val hasSpecialCharacter = PasswordUtils.specialCharPattern.containsMatchIn(password)
            _hasSpecialCharacterData.value = hasSpecialCharacter
        }
    }

    fun login() {
        // Spaces are removed from the user name, so "john doe" is sent as "johndoe".
        // password.value!! throws if the password is null.
        loginUseCase.login(userName.replace(" ", ""), password.value!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResetPasswordAction(this, 0),
                ResetPasswordErrorConsumer(this, 1),
            )
            .apply { disposables.addDisposable(this) }
    }

    fun onResetClick() {
        // The progress indicator is switched on before the request is sent.
        refreshing.value = true
        // The reset must succeed before login runs, because login uses the password that was just
        // set.
        passwordRepository.resetPassword(password.value!!, token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { login() },
                ResetPasswordErrorConsumer(this, 0),
            )
            .apply { disposables.addDisposable(this) }
    }
}
