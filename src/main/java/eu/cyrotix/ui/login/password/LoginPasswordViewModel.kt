package eu.cyrotix.ui.login.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.R
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Second log-in step: the password for the phone number entered before. A successful log-in goes
 * on through the registration status (checkClient); a refused password shows the hint.
 */
class LoginPasswordViewModel(
    private val loginUseCase: LoginUseCase,
    val appCheckRepository: AppCheckRepository,
    private val logoutUseCase: LogoutUseCase,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {

    var login: String = ""
    var isoCode: String = ""

    val password = MutableLiveData("")

    val mutableCanLogin = MutableLiveData(false)
    val canLogin: LiveData<Boolean> = mutableCanLogin

    /**
     * False once the password was refused; editing the password back to empty clears it.
     */
    val mutableIsVisible = MutableLiveData(true)
    val isVisible: LiveData<Boolean> = mutableIsVisible

    init {
        password.observeForever { password ->
            // Clearing the password also clears the refused-password hint.
            if (password.isNullOrEmpty()) mutableIsVisible.value = true
            mutableCanLogin.value = !password.isNullOrEmpty()
        }
    }

    fun onLoginClick() {
        val password = password.value.orEmpty()
        refreshing.value = true
        disposables.addDisposable(
            loginUseCase.login(login.replace(" ", ""), password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ checkClient() }, { onLoginError(it, password) })
        )
    }

    /**
     * The first matching error type wins. Unconfirmed users and unverified devices go on to the
     * sign-up confirmation with their credentials; a wrong password shows the hint and a message.
     */
    private fun onLoginError(error: Throwable, password: String) {
        refreshing.value = false
        when (error) {
            is ExceptionBase.UserNotConfirmed ->
                dispatcher.toSignUpConfirmation(login, password, isoCode, true, false)
            is ExceptionBase.LoginException -> {
                mutableIsVisible.value = false
                showMessage(R.string.login_password_error)
            }
            is TransportError -> if (error.codeToApiError() == ApiError.UNVERIFIED_DEVICE) {
                appCheckRepository.refreshAppCheck()
                dispatcher.toSignUpConfirmation(login, password, isoCode, true, true)
            } else {
                showError(error, { showMessage(R.string.login_password_error) })
            }
            else -> showError(error, { showMessage(R.string.login_password_error) })
        }
    }
}
