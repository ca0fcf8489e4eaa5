/*
 * Keeps the three password fields as two-way LiveData, recomputes six flags from them in
 * updateValidation and sends the change through the password repository. The rule flags are for
 * display; the fragment's Done key relies on canChangePassword alone. A request sets refreshing
 * and clears it in both outcomes, then either shows a message and opens the map three seconds
 * later, or shows a dialog or an error with a retry.
 */
package eu.cyrotix.ui.password.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Looper
import app.password.ChangePasswordObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.repository.PasswordRepository
import eu.cyrotix.base.ui.utils.PasswordUtils
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Changes the password of the logged-in user: the old password, the new one twice, with the rules
 * of a valid password checked as the user types.
 */
class ChangePasswordViewModel(
    private val passwordRepository: PasswordRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val previousPassword = MutableLiveData("")
    val newPassword = MutableLiveData("")
    val repeatedPassword = MutableLiveData("")

    private val mutableRequireLength = MutableLiveData(false)
    val requireLength: LiveData<Boolean> = mutableRequireLength
    private val mutableRequireLetters = MutableLiveData(false)
    val requireLetters: LiveData<Boolean> = mutableRequireLetters
    private val mutableRequireNumbers = MutableLiveData(false)
    val requireNumbers: LiveData<Boolean> = mutableRequireNumbers
    private val mutableRequireSpecial = MutableLiveData(false)
    val requireSpecial: LiveData<Boolean> = mutableRequireSpecial
    private val mutablePasswordsMatch = MutableLiveData(false)
    val passwordsMatch: LiveData<Boolean> = mutablePasswordsMatch
    private val mutableCanChangePassword = MutableLiveData(false)
    val canChangePassword: LiveData<Boolean> = mutableCanChangePassword

    init {
        // Each input gets its own observer, told apart by the number passed with it;
        // observeForever keeps them active without any lifecycle owner, even while no screen
        // observes.
        newPassword.observeForever(ChangePasswordObserver(this, 0))
        previousPassword.observeForever(ChangePasswordObserver(this, 1))
        repeatedPassword.observeForever(ChangePasswordObserver(this, 2))
    }

    fun updateValidation() {
        // All rule checks look at the new password only; a null value counts as empty, which fails
        // the length rule yet equals the initial empty repeat, so passwordsMatch starts out true.
        val password = newPassword.value.orEmpty()
        mutableRequireLength.value = password.length >= 8
        // The letters flag needs both the lower-case and the upper-case pattern to match
        // somewhere; one alone leaves it false.
        mutableRequireLetters.value = PasswordUtils.lowerCasePattern.containsMatchIn(password) &&
            PasswordUtils.upperCasePattern.containsMatchIn(password)
        mutableRequireNumbers.value = PasswordUtils.digitPattern.containsMatchIn(password)
        mutableRequireSpecial.value = PasswordUtils.specialCharPattern.containsMatchIn(password)
        mutablePasswordsMatch.value = password == repeatedPassword.value
        // Sending needs a non-empty old password, equal new and repeated passwords, and a
        // whole-string match of passwordPattern, which is separate from the four rule flags above.
        mutableCanChangePassword.value = !previousPassword.value.isNullOrEmpty() &&
            password == repeatedPassword.value && PasswordUtils.passwordPattern.matches(password)
    }

    fun onChangePassword() {
        // refreshing is reset at the start of both the success and the error branch.
        refreshing.value = true
        disposables.addDisposable(
            passwordRepository.changePassword(previousPassword.value.orEmpty(), newPassword.value.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshing.value = false
                    // The 3000 ms display time and the 3_000 ms delay match, so the map opens as
                    // the message ends.
                    showMessage(R.string.password_change_message, cancelable = false, delay = 3000)
                    Handler(Looper.getMainLooper()).postDelayed({ dispatcher.goToMap(passwordChanged = true) }, 3_000)
                }, { error ->
                    refreshing.value = false
                    // A wrong old password and too many codes get dialogs with the same title; any
                    // other error goes to showError with ChangePasswordErrorAction, which repeats
                    // this call with the fields as they are then.
                    when (error) {
                        is ExceptionBase.InvalidPassword -> showDialog(
                            R.string.error_invalid_password,
                            R.string.error_invalid_old_password_title,
                            R.drawable.ic_birdman_survey,
                            cancelable = true
                        )
                        is ExceptionBase.TooManyCodesRequested -> showDialog(
                            R.string.error_invalid_password_too_many_codes,
                            R.string.error_invalid_old_password_title,
                            R.drawable.ic_birdman_survey,
                            cancelable = true
                        )
                        else -> showError(error, ChangePasswordErrorAction(this))
                    }
                })
        )
    }
}
