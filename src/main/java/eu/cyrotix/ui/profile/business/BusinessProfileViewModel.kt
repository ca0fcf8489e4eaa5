package eu.cyrotix.ui.profile.business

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

/**
 * Collects the fields for a new business profile, tracks whether the form is complete and submits
 * it through profilesRepository.
 */
class BusinessProfileViewModel(
    val profilesRepository: ProfilesRepository,
    val countriesRepository: CountriesRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    /**
     * The country code and label start empty until selectCountry runs.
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
    /**
     * Stays false until updateFormValidity finds every required field filled and the terms
     * accepted.
     */
    val isFormValid = MutableLiveData(false)
    val isFormValidData: LiveData<Boolean> = isFormValid
    val errorMessage = MutableLiveData<String>()
    val errorMessageData: LiveData<String> = errorMessage
    val termsAccepted = MutableLiveData<Boolean>()
    val termsAcceptedData: LiveData<Boolean> = termsAccepted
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
        addDisposable(
            disposables,
            countriesRepository
                .getAllCountries()
                .k(AndroidSchedulers.mainThread())
                .subscribe(BusinessProfileConsumer(this, 2), {}),
        )
        // Each required field gets its own observer, told apart by the index argument.
        // addressExtra has none because it is optional.
        taxNumber.f(BusinessProfileViewModelObserver(this, 0))
        companyName.f(BusinessProfileViewModelObserver(this, 1))
        city.f(BusinessProfileViewModelObserver(this, 2))
        houseNumber.f(BusinessProfileViewModelObserver(this, 3))
        street.f(BusinessProfileViewModelObserver(this, 4))
        zipCode.f(BusinessProfileViewModelObserver(this, 5))
    }

    /**
     * The tax number must be set, or the !! throws. Hyphens and spaces are stripped before the
     * lookup, so "123-45 67" is sent as "1234567".
     */
    fun autofillData() {
        refreshing.j(true)
        addDisposable(
            disposables,
            profilesRepository.getCompanyDetails(
                taxNumber.d()!!.replace("-", "").replace(" ", ""),
            ).k(AndroidSchedulers.mainThread())
                .subscribe(
                    BusinessProfileConsumer(this, 3),
                    BusinessProfileConsumer(this, 4),
                ),
        )
    }

    /**
     * The form is valid only when all six required fields are non-null and non-empty and the terms
     * were explicitly accepted. A null termsAccepted counts as not accepted.
     */
    fun updateFormValidity() {
        isFormValid.j(
            listOf(
                taxNumber.d(),
                companyName.d(),
                houseNumber.d(),
                city.d(),
                street.d(),
                zipCode.d(),
            ).all { !it.isNullOrEmpty() } && (termsAccepted.d() == true),
        )
    }

    /**
     * For code "PL" with display name "Poland", the label is the flag emoji followed by " PL -
     * Poland". Errors are always cleared. With clearFields set, every input is wiped, including
     * addressExtra.
     */
    fun selectCountry(
        isoCode: String,
        clearFields: Boolean,
    ) {
        countryCodeData.j(isoCode)
        val country = countriesRepository.getCountryByCode(isoCode)
        countryLabel.j(
            country.code.toFlagEmoji() + " " + country.code + " - " + country.displayName,
        )
        clearErrors()
        if (clearFields) {
            taxNumber.j("")
            companyName.j("")
            street.j("")
            houseNumber.j("")
            city.j("")
            addressExtra.j("")
            zipCode.j("")
        }
        // Validity is recomputed after clearing, so an emptied form reads as invalid.
        updateFormValidity()
    }

    /**
     * companyName and taxNumber must be non-null or this throws. The address parts may be null and
     * are passed on as they are.
     */
    fun onNextClick() {
        refreshing.j(true)
        addDisposable(
            disposables,
            profilesRepository.createBusinessProfile(
                BusinessProfile(
                    null,
                    AddressData(
                        street.d(),
                        countryCode.d(),
                        null,
                        city.d(),
                        houseNumber.d(),
                        zipCode.d(),
                    ),
                    null,
                    emptyList(),
                    companyName.d()!!,
                    taxNumber.d()!!,
                ),
            ).k(AndroidSchedulers.mainThread())
                .subscribe(
                    BusinessProfileConsumer(this, 0),
                    BusinessProfileConsumer(
                        this,
                        1,
                    ),
                ),
        )
    }

    /**
     * Resets every per-field error flag. errorMessage is left as it is.
     */
    fun clearErrors() {
        companyNameError.j(false)
        taxNumberError.j(false)
        zipCodeError.j(false)
        cityError.j(false)
        streetError.j(false)
        houseNumberError.j(false)
    }
}
