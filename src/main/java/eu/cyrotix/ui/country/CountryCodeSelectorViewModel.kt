/*
 * Loads every country once, when the view model is created, and republishes full or filtered lists
 * to the UI. The full list stays in countries. countriesLiveData receives either that list or a
 * subset picked by the latest query posted to messages. updateCountryText resolves a code to
 * display text on its own, through the repository.
 */
package eu.cyrotix.ui.country

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class CountryCodeSelectorViewModel(private val countriesRepository: CountriesRepository, navigationDispatcher: NavigationDispatcher, firebaseAnalytics: FirebaseAnalytics = Firebase.analytics) :
    BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val countries = mutableListOf<Country>()
        get() = field

    val countriesLiveData = MutableLiveData<List<Country>>()
    val countriesObservable: LiveData<List<Country>>
        get() = countriesLiveData

    private val countryTextLiveData = MutableLiveData<String>()
    val countryText: LiveData<String>
        get() = countryTextLiveData

    val messages = MutableLiveData<String>()

    init {
        disposables.addDisposable(
            countriesRepository
                .getCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Results are delivered on the main thread, so LiveData can be set directly.
                    // The error handler is empty, so a failed load publishes nothing.
                    countries.addAll(it)
                    countriesLiveData.value = countries
                }, {})
        )
        // Each query filters the full list, not the last result, so both narrowing and widening
        // the search work. An empty query matches every name, because contains("") is true.
        messages.observeForever { query ->
            countriesLiveData.value = countries.filter { it.displayName.contains(query, ignoreCase = true) }
        }
    }

    fun updateCountryText(code: String, withPhoneNumberPrefix: Boolean) {
        // For example, displayName "Poland" with phoneCode 48 gives "Poland +48" with the prefix
        // and "Poland" without it. An unknown code sets the value to null.
        countryTextLiveData.value =
            countriesRepository
                .getCountryByCode(code)
                ?.let { if (withPhoneNumberPrefix) "${it.displayName} +${it.phoneCode}" else it.displayName }
    }

}
