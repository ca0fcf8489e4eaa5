/*
 * Holds the business-profile form as LiveData fields, validates it, and sends it to
 * ProfilesRepository, either to look up company details by tax number or to create the profile.
 * The init block loads countries and attaches a permanent observer to each of six input fields.
 * selectCountry, clearErrors and updateFormValidity are the shared steps that reset and re-check
 * the form. Async work runs as RxJava subscriptions observed on the main thread and kept in
 * disposables, with results handed to BusinessProfileConsumer instances that each get a distinct
 * integer.
 */
package eu.cyrotix.ui.profile.business

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.profile.BusinessProfileConsumer
import app.business.profile.BusinessProfileViewModelObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.domain.models.AddressData
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class BusinessProfileViewModel(
    val profilesRepository: ProfilesRepository,
    val countriesRepository: CountriesRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    /**
     * Empty until selectCountry stores an ISO code. countryCode is its read-only view, read by the
     * fragment's postal-code formatter and by onNextClick.
     */
    val countryCodeData = MutableLiveData("")
    val countryCode: LiveData<String> = countryCodeData
    val countryLabel = MutableLiveData("")
    val companyName = MutableLiveData<String>()
    val taxNumber = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val houseNumber = MutableLiveData<String>()
    val addressExtra = MutableLiveData<String>()
    val zipCode = MutableLiveData<String>()
    val street = MutableLiveData<String>()
    val isFormValid = MutableLiveData(false)
    val autofillDone = MutableLiveData(false)
    val isFormValidData: LiveData<Boolean> = isFormValid
    val errorMessage = MutableLiveData<String>()
    val errorMessageData: LiveData<String> = errorMessage
    val termsAccepted = MutableLiveData<Boolean>()
    val termsAcceptedData: LiveData<Boolean> = termsAccepted
    /**
     * The per-field error flags all start false and are reset together by clearErrors.
     * companyNameError and houseNumberError have no read-only counterpart.
     */
    val cityError = MutableLiveData(false)
    val cityErrorData: LiveData<Boolean> = cityError
    val companyNameError = MutableLiveData(false)
    val taxNumberError = MutableLiveData(false)
    val taxNumberErrorData: LiveData<Boolean> = taxNumberError
    val zipCodeError = MutableLiveData(false)
    val zipCodeErrorData: LiveData<Boolean> = zipCodeError
    val streetError = MutableLiveData(false)
    val streetErrorData: LiveData<Boolean> = streetError
    val houseNumberError = MutableLiveData(false)

    init {
        // A failed country load is only logged.
        disposables.addDisposable(countriesRepository
                .getCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BusinessProfileConsumer(this, 2), {
                    Log.e("BusinessProfileViewModel", "Loading countries failed", it)
                }),
        )
        // observeForever binds these observers to no lifecycle, so they react to every change of
        // the six fields, including the empty strings written by selectCountry.
        taxNumber.observeForever(BusinessProfileViewModelObserver(this, 0))
        companyName.observeForever(BusinessProfileViewModelObserver(this, 1))
        city.observeForever(BusinessProfileViewModelObserver(this, 2))
        houseNumber.observeForever(BusinessProfileViewModelObserver(this, 3))
        street.observeForever(BusinessProfileViewModelObserver(this, 4))
        zipCode.observeForever(BusinessProfileViewModelObserver(this, 5))
    }

    fun autofillData() {
        refreshing.setValue(true)
        // The tax number must be set, or !! throws. Dashes and spaces are stripped before the
        // lookup, so "123-45 678" is sent as "12345678".
        disposables.addDisposable(profilesRepository.getCompanyDetails(
                taxNumber.getValue()!!.replace("-", "").replace(" ", ""),
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    BusinessProfileConsumer(this, 3),
                    BusinessProfileConsumer(this, 4),
                ),
        )
    }

    fun updateFormValidity() {
        // Valid only when the six required fields are all non-null and non-empty and termsAccepted
        // is exactly true. addressExtra is not checked, and a null termsAccepted counts as false,
        // so every field filled with the terms never touched gives false.
        isFormValid.setValue(
            listOf(
                taxNumber.getValue(),
                companyName.getValue(),
                houseNumber.getValue(),
                city.getValue(),
                street.getValue(),
                zipCode.getValue(),
            ).all { !it.isNullOrEmpty() } && (termsAccepted.getValue() == true),
        )
    }

    fun selectCountry(
        isoCode: String,
        clearFields: Boolean,
    ) {
        countryCodeData.setValue(isoCode)
        // The label joins the flag from toFlagEmoji, the code and the display name, so code "DE"
        // with name "Germany" yields "<flag> DE - Germany".
        val country = countriesRepository.getCountryByCode(isoCode)
        countryLabel.setValue(
            country.code.toFlagEmoji() + " " + country.code + " - " + country.displayName,
        )
        // Errors are cleared on every country change. With clearFields the inputs are emptied too,
        // and the validity check that follows then gives false.
        clearErrors()
        if (clearFields) {
            taxNumber.setValue("")
            companyName.setValue("")
            street.setValue("")
            houseNumber.setValue("")
            city.setValue("")
            addressExtra.setValue("")
            zipCode.setValue("")
        }
        updateFormValidity()
    }

    fun onNextClick() {
        refreshing.setValue(true)
        // Address parts may be null, but companyName and taxNumber are asserted non-null and throw
        // NullPointerException if they were never set.
        disposables.addDisposable(profilesRepository.createBusinessProfile(
                BusinessProfile(
                    null,
                    AddressData(
                        street.getValue(),
                        countryCode.getValue(),
                        addressExtra.getValue(),
                        city.getValue(),
                        houseNumber.getValue(),
                        zipCode.getValue(),
                    ),
                    null,
                    emptyList(),
                    companyName.getValue()!!,
                    taxNumber.getValue()!!,
                ),
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    BusinessProfileConsumer(this, 0),
                    BusinessProfileConsumer(
                        this,
                        1,
                    ),
                ),
        )
    }

    fun clearErrors() {
        companyNameError.setValue(false)
        taxNumberError.setValue(false)
        zipCodeError.setValue(false)
        cityError.setValue(false)
        streetError.setValue(false)
        houseNumberError.setValue(false)
    }
}
