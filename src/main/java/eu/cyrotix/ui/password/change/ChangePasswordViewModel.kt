package eu.cyrotix.ui.password.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.SwitchConsumer
import app.observers.TaskDispatcher
import app.password.ChangePasswordObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.repository.PasswordRepository
import eu.cyrotix.base.ui.utils.PasswordUtils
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
        newPassword.observeForever(ChangePasswordObserver(this, 0))
        previousPassword.observeForever(ChangePasswordObserver(this, 1))
        repeatedPassword.observeForever(ChangePasswordObserver(this, 2))
    }

    fun updateValidation() {
        val password = newPassword.value.orEmpty()
        mutableRequireLength.value = password.length >= 8
        mutableRequireLetters.value = PasswordUtils.lowerCasePattern.containsMatchIn(password) &&
            PasswordUtils.upperCasePattern.containsMatchIn(password)
        mutableRequireNumbers.value = PasswordUtils.digitPattern.containsMatchIn(password)
        mutableRequireSpecial.value = PasswordUtils.specialCharPattern.containsMatchIn(password)
        mutablePasswordsMatch.value = password == repeatedPassword.value
        mutableCanChangePassword.value = !previousPassword.value.isNullOrEmpty() &&
            password == repeatedPassword.value && PasswordUtils.passwordPattern.matches(password)
    }

    fun onChangePassword() {
        refreshing.value = true
        disposables.addDisposable(
            passwordRepository.changePassword(previousPassword.value.orEmpty(), newPassword.value.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TaskDispatcher(this), SwitchConsumer(this))
        )
    }
}
