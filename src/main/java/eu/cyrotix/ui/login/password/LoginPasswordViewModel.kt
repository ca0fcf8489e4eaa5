package eu.cyrotix.ui.login.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dorrinor.ActionConsumer
import app.observers.ObserverDispatcher
import app.observers.TaskDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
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
        password.observeForever(ObserverDispatcher(this))
    }

    fun onLoginClick() {
        val password = password.value.orEmpty()
        refreshing.value = true
        disposables.addDisposable(
            loginUseCase.login(login.replace(" ", ""), password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TaskDispatcher(this), ActionConsumer(this, login, password, isoCode))
        )
    }
}
