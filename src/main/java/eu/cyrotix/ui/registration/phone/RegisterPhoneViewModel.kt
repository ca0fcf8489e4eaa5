package eu.cyrotix.ui.registration.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.registration.phone.RegisterPhoneCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * First registration step: the phone number. A number already registered leads to the
 * number-exists screen, a new one on to the password step.
 */
class RegisterPhoneViewModel(
    val countriesRepository: CountriesRepository,
    private val loginRepository: LoginRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * The phone number as typed, without the calling code.
     */
    val value = MutableLiveData("")

    /**
     * True while the typed number is valid for the selected country; it enables the button.
     */
    val mutablePhoneValid = MutableLiveData(false)
    val phoneValid: LiveData<Boolean> = mutablePhoneValid

    val mutableSelectedCountry = MutableLiveData<Country?>()
    val selectedCountry: LiveData<Country?> = mutableSelectedCountry

    init {
        disposables.addDisposable(
            countriesRepository.getCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegisterPhoneCallback(this, 0), RegisterPhoneCallback(this, 1))
        )
        value.observeForever { phone ->
            mutablePhoneValid.value = phone != null &&
                countriesRepository.isCountrySupported(phone, selectedCountry.value?.code ?: "PL")
        }
    }

    fun submitPhone() {
        val country = selectedCountry.value ?: return
        // Calling code followed by the digits of the entered number
        val phone = "+${country.phoneCode}${value.value.orEmpty().replace("[^0-9]".toRegex(), "")}"
        refreshing.value = true
        disposables.addDisposable(
            loginRepository.isUserRegistered(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ registered ->
                    refreshing.value = false
                    if (registered) dispatcher.toNumberExists()
                    else dispatcher.toRegisterPassword(phone, country.code, false, false)
                }, RegisterPhoneCallback(this, 1))
        )
    }
}
