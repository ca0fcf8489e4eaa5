/*
 * Holds the login screen state: it loads the country list at construction, keeps the phone number
 * and country, and switches between IDLE and INPUT. The first submit only enters INPUT. A later
 * submit with the button enabled builds a full number and checks whether it is registered.
 * validatePhone sets the button state from the current mode, and isCancellable lets a cancel leave
 * INPUT.
 */
package eu.cyrotix.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.SwitchConsumer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import app.messaging.handlers.ErrorLoggingConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import login.UserExistConsumer
import login.UserExistErrorConsumer
import app.observers.ObserverDispatcher

class LoginViewModel(
    val countriesRepository: CountriesRepository,
    val loginRepository: LoginRepository,
    navigationDispatcher: NavigationDispatcher, firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Compared with the clock in isCancellable; at its initial 0, any cancel in INPUT falls
     * outside the 500 ms window.
     */
    var lastInputTime: Long = 0L
    val phoneNumber = MutableLiveData("")
    val country = MutableLiveData<Country>()
    val countryLive: LiveData<Country> = country
    val isButtonEnabled = MutableLiveData(true)
    val isButtonEnabledLive: LiveData<Boolean> = isButtonEnabled
    val loginState = MutableLiveData<LoginState>()
    val loginStateLive: LiveData<LoginState> = loginState

    init {
        val single = countriesRepository.getCountries().observeOn(AndroidSchedulers.mainThread())
        // The country list goes to SwitchConsumer, and the observer is added to disposables.
        val observer = ConsumerSingleObserver(SwitchConsumer(this), ErrorLoggingConsumer.NOOP_HANDLER_12)
        single.subscribe(observer)
        disposables.add(observer)
        // Every change of phoneNumber is passed to an ObserverDispatcher built with this model.
        phoneNumber.observeForever(ObserverDispatcher(this))
    }
    
    // Leaves input mode unless it was entered less than 500 ms ago.
    override fun isCancellable(): Boolean = if (loginStateLive.value == LoginState.INPUT) {
        // Returns false whenever the state is INPUT, so the cancel is consumed even when it comes
        // too early. For example, lastInputTime 1000 and now 1400 give 400, which is not over 500,
        // so the state stays INPUT. Outside INPUT it returns true.
        if (System.currentTimeMillis() - lastInputTime > 500) {
            unitEvent.setValue(Unit)
            isButtonEnabled.setValue(true)
            loginState.setValue(LoginState.IDLE)
        }
        false
    } else true
    
    fun checkIfUserExist(phoneNumber: String, isoCode: String) {
        refreshing.setValue(true)
        val single = loginRepository.isUserRegistered(phoneNumber).observeOn(AndroidSchedulers.mainThread())
        // Both consumers get the number and the ISO code, so success and error handling each
        // receive the request's values.
        val observer = ConsumerSingleObserver(
            UserExistConsumer(this, phoneNumber, isoCode),
            UserExistErrorConsumer(this, phoneNumber, isoCode)
        )
        single.subscribe(observer)
        disposables.add(observer)
    }
    
    fun validatePhone(phone: String) {
        isButtonEnabled.setValue(
            when (loginStateLive.value == LoginState.INPUT) {
                // The number is checked only in INPUT: empty or unsupported input disables the
                // button, and PL is used as the code while no country is loaded. In IDLE the
                // button stays enabled.
                true -> phone.isNotEmpty() && countriesRepository.isCountrySupported(
                    phone,
                    countryLive.value?.code ?: "PL"
                )
                false -> true
            }
        )
    }

    /** The login button of the layout. */
    fun onLoginClick() = submitPhone()

    fun submitPhone() {
        if (loginStateLive.value == LoginState.INPUT) {
            if (isButtonEnabledLive.value == true) {
                unitEvent.setValue(Unit)
                // Nothing is sent if the number or the country is null. Example: phone code 48 and
                // input 600 123-456 give +48600123456.
                phoneNumber.value?.let { number ->
                    countryLive.value?.let { country ->
                        // Calling code followed by the digits of the entered number
                        checkIfUserExist(
                            "+${country.phoneCode}${number.replace("[^0-9]".toRegex(), "")}",
                            country.code
                        )
                    }
                }
            }
        } else {
            // From IDLE, the first press only opens input mode.
            loginState.setValue(LoginState.INPUT)
        }
        // Runs after the state change, so entering INPUT with an empty number disables the button
        // at once.
        validatePhone(phoneNumber.value ?: "")
    }

    enum class LoginState {
        IDLE, INPUT
    }
}
