/*
 * Holds the country list and a readiness flag for MainActivity. Countries are loaded once, when
 * the view model is created, into a list used for phone-code lookups. refresh renews the login
 * token and posts true to isReady whether that succeeds or fails, so observers continue either
 * way. Every subscription shares one CompositeDisposable, which is disposed in onCleared.
 */
package eu.cyrotix.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.ui.utils.PhoneFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class MainViewModel(
    private val loginRepository: LoginRepository,
    private val countriesRepository: CountriesRepository
) : ViewModel() {

    val countries: MutableList<Country> = mutableListOf()

    private val disposables = CompositeDisposable()
    val mutableIsReady = MutableLiveData<Boolean>()
    val isReady: LiveData<Boolean> = mutableIsReady

    /** Phone and token a reset-password link carries, for the screen the link opens. */
    var deepLinkArgs: Pair<String, String> = Pair("", "")

    init {
        disposables.add(countriesRepository.getCountries().observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                // If this load fails, the list stays empty and getCountryCodeAndNumber will throw.
                countries.addAll(it)
            },
            {
                it.printStackTrace()
            }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun refresh() {
        countriesRepository.getCountries()
        disposables.add(loginRepository.refreshToken().observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                mutableIsReady.postValue(true)
            },
            {
                mutableIsReady.postValue(true)
            }))
    }

    /**
     * Formats the string from getAccessToken (empty if null), splits it on spaces, and matches the
     * first part, with "+" removed, against a country phone code. For example, "+44 7700 900123"
     * matches phone code 44 and returns that country's code paired with "+447700900123". first
     * throws when no country matches, and toInt throws when the first part is not numeric.
     */
    fun getCountryCodeAndNumber(): Pair<String, String> {
        val masked = PhoneFormatter().formatNumber(loginRepository.getAccessToken() ?: "").split(" ")
        return countries.first {
            it.phoneCode == masked[0].replace("+", "").toInt()
        }.code to masked.joinToString("")
    }
}
