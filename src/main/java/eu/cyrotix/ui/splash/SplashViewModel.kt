package eu.cyrotix.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.SimplifiedVerificationStep
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.OneTimeEvent
import eu.cyrotix.base.ui.utils.PhoneFormatter
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Runs the splash flow: version check, then session check, then routing by verification step.
 */
class SplashViewModel(
    private val loginRepository: LoginRepository,
    private val appCheckRepository: AppCheckRepository,
    private val customerPhotoRepository: CustomerPhotoRepository,
    countriesRepository: CountriesRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Filled asynchronously from init. Load errors are ignored, so the list may be empty or
     * incomplete when goNext reads it.
     */
    val countries = mutableListOf<Country>()

    private val _proceedState = MutableLiveData<Boolean>()
    val proceedState: LiveData<Boolean> = _proceedState

    private val _messageEvent = MutableLiveData<OneTimeEvent<Message>>()
    val messageEvent: LiveData<OneTimeEvent<Message>> = _messageEvent

    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    private val _errorVisible = MutableLiveData(false)
    val errorVisible: LiveData<Boolean> = _errorVisible

    init {
        disposables += countriesRepository.getAllCountries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ countries.addAll(it) }, {})
    }

    /**
     * Resets both flags first so a retry after a failure shows loading again. Only a passed
     * version check leads on to checkSession.
     */
    fun checkAppVersion() {
        _loading.value = true
        _errorVisible.value = false
        disposables += appCheckRepository.checkVersion()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ checkSession() }, {
                _loading.value = false
                _errorVisible.value = true
            })
    }

    fun checkSession() {
        disposables += loginRepository.checkSession()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _loading.value = false
                _proceedState.value = true
            }, {
                // The retry runs the session check again; the other action navigates back.
                showError(it, ::checkSession, navigator::navigateBack)
            })
    }

    fun goNext(loggedIn: Boolean) {
        if (!loggedIn) {
            navigator.navigateToFaq()
            return
        }
        // A null step goes to permissions; any other unlisted step does nothing.
        when (appCheckRepository.getVerificationStep()) {
            null -> {
                navigator.navigateToPermissionsStep()
            }
            SimplifiedVerificationStep.SMS_CODE -> {
                // The formatted number starts with the "+<code>" prefix used to find the country
                val countryCode = PhoneFormatter().formatNumber(loginRepository.getAccessToken()).split(" ").let {
                    // first throws NoSuchElementException when no country has this phone code,
                    // including when countries has not loaded. For parts "+48", "600", "100" the
                    // phone code is 48.
                    val country = countries.first { country -> country.phoneCode == it[0].replace("+", "").toInt() }
                    country.code to it.subList(1, it.size).joinToString("")
                }.first
                navigator.navigateToDocuments(accessToken = loginRepository.getAccessToken(), profileId = "", countryCode = countryCode, smsDialog = true)
            }
            SimplifiedVerificationStep.DOCUMENTS -> {
                _loading.value = true
                disposables += customerPhotoRepository.getRemainingDocuments(VerificationType.SIMPLIFIED)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        _loading.value = false
                        navigator.navigateToPermissionsStep(false, spontaneously = false, true) },
                        {
                            _loading.value = false
                            // The retry re-enters goNext as logged in, so the verification step is
                            // read again.
                            showError(it, {
                                goNext(true)
                            })
                        })
            }
            else -> Unit
        }
    }

}
