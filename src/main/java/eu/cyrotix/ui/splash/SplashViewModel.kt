/*
 * Runs the splash screen: it checks the app version, refreshes the login session, and then sends
 * the user to login, the map, SMS-code confirmation or document upload, depending on the stored
 * verification step. The screen observes its state through LiveData. Loading starts true and the
 * error flag starts false. The proceed flag turns true only after the token refresh succeeds.
 * Every request observes on the main thread and is added to the inherited disposables. goNext's
 * SMS_CODE branch reads the countries list loaded in init, so it finds a country only after that
 * load has emitted.
 */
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
import app.splash.SplashViewModelConsumer

class SplashViewModel(
    val loginRepository: LoginRepository,
    val appCheckRepository: AppCheckRepository,
    private val customerPhotoRepository: CustomerPhotoRepository,
    countriesRepository: CountriesRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Filled only by the init subscription. It stays empty until that emits, and stays empty for
     * good if the load fails, because the error handler does nothing.
     */
    val countries = mutableListOf<Country>()

    internal val _proceedState = MutableLiveData<Boolean>()
    val proceedStateLive: LiveData<Boolean> = _proceedState

    internal val _messageEvent = MutableLiveData<OneTimeEvent<Message>>()
    val messageEventLive: LiveData<OneTimeEvent<Message>> = _messageEvent

    /**
     * Starts true so a loading state shows before any request has run.
     */
    internal val _loading = MutableLiveData(true)
    val loadingLive: LiveData<Boolean> = _loading

    internal val _errorVisible = MutableLiveData(false)
    val errorVisibleLive: LiveData<Boolean> = _errorVisible

    init {
        disposables.add(countriesRepository.getCountries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ countries.addAll(it) }, {}))
    }

    fun checkAppVersion() {
        // Both flags are reset on every call, so a retry after a failure shows loading again and
        // hides the earlier error.
        _loading.value = true
        _errorVisible.value = false
        disposables.add(appCheckRepository.getVersionsUpgrade()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SplashViewModelConsumer(this, 0), SplashViewModelConsumer(this, 1)))
    }

    fun checkSession() {
        // Only a successful refresh clears loading and sets proceed. A failure goes to
        // SplashViewModelConsumer with index 4 and leaves both flags as they were.
        disposables.add(loginRepository.refreshToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _loading.value = false
                _proceedState.value = true
            }, SplashViewModelConsumer(this, 4)))
    }

    fun goNext(loggedIn: Boolean) {
        // A user who is not logged in goes to login without the verification step being read.
        if (!loggedIn) {
            dispatcher.splashToLogin()
            return
        }
        // A null step goes to the map; any other unlisted step does nothing.
        when (appCheckRepository.getVerificationStep()) {
            null -> {
                dispatcher.goToMap()
            }
            SimplifiedVerificationStep.SMS_CODE -> {
                // The formatted number starts with the "+<code>" prefix used to find the country
                val countryCode = PhoneFormatter().formatNumber(loginRepository.getAccessToken() ?: "").split(" ").let {
                    // No country is found when none has this phone code, including when countries
                    // has not loaded; the user is then sent to login. For parts "+48", "600", "100"
                    // the phone code is 48.
                    val country = countries.firstOrNull { country -> country.phoneCode == it[0].replace("+", "").toIntOrNull() }
                    country?.code to it.subList(1, it.size).joinToString("")
                }.first ?: run {
                    dispatcher.splashToLogin()
                    return
                }
                // The access token is passed as the login, with an empty password, falling back to
                // an empty string when it is null.
                dispatcher.toSignUpConfirmation(login = loginRepository.getAccessToken() ?: "", password = "", isoCode = countryCode, isFromLogin = false, isSimplified = true)
            }
            SimplifiedVerificationStep.DOCUMENTS -> {
                // Loading is shown again here because this branch starts its own request.
                _loading.value = true
                disposables.add(customerPhotoRepository.getRemainingDocuments(VerificationType.SIMPLIFIED)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        _loading.value = false
                        SplashViewModelConsumer(this, 2).accept(it) },
                        {
                            _loading.value = false
                            // The retry calls goNext(true), which reads the verification step
                            // again instead of only repeating the document request.
                            showError(it, {
                                goNext(true)
                            })
                        }))
            }
            else -> Unit
        }
    }

}
