/*
 * Collects the customer's personal address and an optional business profile for a registration
 * step, checks which fields are filled, and saves them through the repositories. Text-field
 * LiveData values are observed from init, and updateNextButtonState derives isNextEnabled from
 * them, requiring business fields only when isBusinessProfile is true. Choosing a country takes
 * two calls: showCountryPicker records which address is being edited in isForPrivateProfile, and
 * onCountrySelected later writes the chosen code into that address. onNextClick saves basic data
 * first and then creates or updates the business profile, while autofillCompanyDetails looks a
 * company up by tax number; both deliver their results to helper callbacks on the main thread.
 */
package eu.cyrotix.ui.registration.userdata.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.ui.data.CountryContentType
import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.domain.models.AddressData
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.CustomerBasicData
import eu.cyrotix.domain.models.Profile
import eu.cyrotix.domain.repos.CustomerRegisterRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel
import app.messaging.handlers.StreamMapper
import app.registration.RegisterCustomerDataCompletionAction
import app.registration.RegisterCustomerDataHandler
import app.registration.RegisterCustomerDataResultConsumer
import app.registration.RegisterCustomerDataTextObserver
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class RegisterCustomerDataViewModel(
    private val countriesRepository: CountriesRepository,
    private val registerRepository: CustomerRegisterRepository,
    val profilesRepository: ProfilesRepository,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : StepperViewModel(
    checkUserStatusUseCase,
    navigationDispatcher,
    firebaseAnalytics
) {
    // Country picker
    var isForPrivateProfile: Boolean = true

    // 🔷 Basic user data
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")

    val privateCountryName = MutableLiveData("")
    val privateCountryIsoCode = MutableLiveData("")
    /**
     * Read-only view of the same object as privateCountryIsoCode, observed in init and read by
     * validation and saving.
     */
    val privateCountryIsoCodeLive: LiveData<String> = privateCountryIsoCode
    val city = MutableLiveData("")
    val postalCode = MutableLiveData("")
    /**
     * Starts without a value and is not checked by updateNextButtonState, so it may stay empty.
     */
    val region = MutableLiveData<String>()
    val houseNumber = MutableLiveData("")
    val street = MutableLiveData("")

    // 🔍 Is the user registering a business profile?
    val isBusinessProfile = MutableLiveData(false)
    val isBusinessProfileLive: LiveData<Boolean> = isBusinessProfile

    val businessCountryIsoCode = MutableLiveData("")
    val businessCountryIsoCodeLive: LiveData<String> = businessCountryIsoCode

    val businessCountryName = MutableLiveData("")
    // 🏢 Business profile info
    val companyName = MutableLiveData<String>()
    /**
     * Starts without a value; autofillCompanyDetails and buildBusinessProfile force-unwrap it, so
     * it must be set before either runs.
     */
    val taxNumber = MutableLiveData<String>()
    val businessCity = MutableLiveData<String>()
    val businessPostalCode = MutableLiveData<String>()

    val businessRegion = MutableLiveData<String>()
    val businessHouseNumber = MutableLiveData<String>()
    val businessStreet = MutableLiveData<String>()

    /**
     * A non-null id makes onNextClick update that business profile; null makes it create a new
     * one.
     */
    val existingProfileId = MutableLiveData<String?>(null)
    val existingProfileIdLive: LiveData<String?> = existingProfileId

    /**
     * Copied into the profile field of every BusinessProfile built by buildBusinessProfile.
     */
    val defaultPaymentProfile = MutableLiveData<Profile.DefaultPaymentProfile?>(null)

    val defaultPaymentProfileLive: LiveData<Profile.DefaultPaymentProfile?> =
        defaultPaymentProfile

    // 🧾 Validation state
    val isCompanyVerified = MutableLiveData<Boolean>()
    /**
     * Left unset it counts as verified, because updateNextButtonState reads it with a default of
     * true.
     */
    val isCompanyVerifiedLive: LiveData<Boolean> = isCompanyVerified

    /**
     * In this class it is written only by updateNextButtonState.
     */
    val isNextEnabled = MutableLiveData(false)
    val isNextEnabledLive: LiveData<Boolean> = isNextEnabled

    // 🚨 Error flags (one per field)
    val showCityError = MutableLiveData(false)
    val showCityErrorLive: LiveData<Boolean> = showCityError
    val showFirstNameError = MutableLiveData(false)
    val showFirstNameErrorLive: LiveData<Boolean> = showFirstNameError
    val showLastNameError = MutableLiveData(false)
    val showLastNameErrorLive: LiveData<Boolean> = showLastNameError

    val showStreetError = MutableLiveData(false)
    val showStreetErrorLive: LiveData<Boolean> = showStreetError
    val showRegionError = MutableLiveData(false)
    val showRegionErrorLive: LiveData<Boolean> = showRegionError
    val showHouseNumberError = MutableLiveData(false)
    val showHouseNumberErrorLive: LiveData<Boolean> = showHouseNumberError

    init {
        // Country list results go to RegisterCustomerDataResultConsumer with tag 0, and errors are
        // dropped by the empty lambda; switching to the main thread keeps the consumer on the
        // thread LiveData.setValue requires.
        disposables.addDisposable(
            countriesRepository.getCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegisterCustomerDataResultConsumer(this, 0), {})
        )

        // Manually observe text changes and update validity
        firstName.observeForever(RegisterCustomerDataTextObserver(this, 5))
        // Each field gets its own observer with a distinct integer tag; fields created with an
        // initial value such as "" are delivered to their observer at once on registration, while
        // fields with no value, like companyName, are not delivered until first set.
        lastName.observeForever(RegisterCustomerDataTextObserver(this, 6))

        postalCode.observeForever(RegisterCustomerDataTextObserver(this, 7))

        city.observeForever(RegisterCustomerDataTextObserver(this, 8))
        houseNumber.observeForever(RegisterCustomerDataTextObserver(this, 9))

        street.observeForever(RegisterCustomerDataTextObserver(this, 10))
        // Registered through the read-only view, which is the same object as
        // privateCountryIsoCode.
        privateCountryIsoCodeLive.observeForever(RegisterCustomerDataTextObserver(this, 11))
        businessStreet.observeForever(RegisterCustomerDataTextObserver(this, 12))
        companyName.observeForever(RegisterCustomerDataTextObserver(this, 0))
        businessHouseNumber.observeForever(RegisterCustomerDataTextObserver(this, 1))
        businessCity.observeForever(RegisterCustomerDataTextObserver(this, 2))
        businessPostalCode.observeForever(RegisterCustomerDataTextObserver(this, 3))
        taxNumber.observeForever(RegisterCustomerDataTextObserver(this, 4))
    }

    /**
     * Builds the payload from the private fields only, passing null values through unchanged.
     */
    private fun saveBasicData(): Completable {
        // The region value is sent as the address flatNumber.
        val basicData = CustomerBasicData(
            firstName = firstName.value,
            lastName = lastName.value,
            address = AddressData(
                street = street.value,
                country = privateCountryIsoCodeLive.value,
                flatNumber = region.value,
                city = city.value,
                zipCode = postalCode.value,
                streetNumber = houseNumber.value
            )
        )
        return registerRepository.setBasicData(basicData)
    }


    fun autofillCompanyDetails() {
        refreshing.setValue(true)
        // Throws if taxNumber has never been set, since it starts without a value.
        val tax = taxNumber.value!!
        // The query uses the tax number with hyphens and spaces removed, so "123-456 78" becomes
        // "12345678", while RegisterCustomerDataHandler receives the original text; failures go to
        // the consumer with tag 2.
        disposables.addDisposable(
            profilesRepository
                .getCompanyDetails(tax.replace("-", "").replace(" ", "")) // Clean tax number for query
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    RegisterCustomerDataHandler(
                        this,
                        tax
                    ),
                    RegisterCustomerDataResultConsumer(
                        this,
                        2
                    )
                )
        )
    }

    fun updateNextButtonState() {
        // Region is not required; every other private field and the country code must be non-null
        // and non-empty.
        val basicValid =
            !firstName.value.isNullOrEmpty() && !lastName.value.isNullOrEmpty() && !city.value
                .isNullOrEmpty() && !postalCode.value.isNullOrEmpty() && !houseNumber.value
                .isNullOrEmpty() && !street.value.isNullOrEmpty() && !privateCountryIsoCodeLive.value
                .isNullOrEmpty()

        // Compared with true so that a null value counts as not business.
        val business = isBusinessProfileLive.value == true
        val businessValid = if (business) {
            // With every business field filled and isCompanyVerified never set this is true, but
            // once isCompanyVerified is false it stays false; businessRegion is not required.
            !companyName.value.isNullOrEmpty() &&
                    !taxNumber.value.isNullOrEmpty() &&
                    !businessCountryIsoCodeLive.value.isNullOrEmpty() &&
                    !businessPostalCode.value.isNullOrEmpty() &&
                    !businessCity.value.isNullOrEmpty() &&
                    !businessHouseNumber.value.isNullOrEmpty() &&
                    !businessStreet.value.isNullOrEmpty() && (isCompanyVerified.value ?: true)
        } else true // If NOT business, this part is valid

        isNextEnabled.setValue(basicValid && businessValid)
    }

    /**
     * companyName and taxNumber are force-unwrapped, so a null in either throws; for a business
     * profile updateNextButtonState keeps isNextEnabled false until both are non-empty.
     */
    private fun buildBusinessProfile(id: String?): BusinessProfile {
        return BusinessProfile(
            id = id,
            address = AddressData(
                street = businessStreet.value,
                country = businessCountryIsoCodeLive.value,
                flatNumber = businessRegion.value,
                city = businessCity.value,
                zipCode = businessPostalCode.value,
                streetNumber = businessHouseNumber.value
            ),
            profile = defaultPaymentProfileLive.value,
            paymentProfiles = emptyList(),
            name = companyName.value!!,
            taxNumber = taxNumber.value!!,
        )
    }

    fun showCountryPicker(forPrivate: Boolean) {
        // Must be set before the dialog returns, because onCountrySelected uses this flag, not its
        // own parameter, to choose which address to write.
        isForPrivateProfile = forPrivate

        val selectedCountryCode = if (forPrivate) {
            // Both codes start as "", so the force-unwrap only fails if a null has been stored.
            privateCountryIsoCodeLive.value!!
        } else {
            businessCountryIsoCodeLive.value!!
        }

        dispatcher.showCountryCodeSelectorDialog(
            selectedCountryCode,
            withPhoneNumberPrefix = false,
            contentType = if (forPrivate) CountryContentType.PRIVATE_PROFILE else CountryContentType.BUSINESS_PROFILE
        )
    }

    fun onCountrySelected(isoCode: String, isForBusines: Boolean) {
        val country = countriesRepository.getCountryByCode(isoCode)

        // The label is the country's flag emoji, one space, then its display name.
        val countryName = "${country.code.toFlagEmoji()} ${country.displayName}"

        if (isForPrivateProfile) {
            privateCountryIsoCode.setValue(isoCode)
            privateCountryName.setValue(countryName)
        } else {
            // Read before the write so the comparison below sees the old code.
            val previousCountry = businessCountryIsoCode.value
            businessCountryIsoCode.setValue(isoCode)
            businessCountryName.setValue(countryName)
            // Re-emitted only on an actual change; choosing the same country again skips it.
            if (previousCountry != isoCode) {
                taxNumber.reemit()
            }
            // This flag only decides whether the business fields are cleared, not which address
            // receives the code.
            if (isForBusines) {
                taxNumber.setValue("")
                companyName.setValue("")
                businessStreet.setValue("")
                businessPostalCode.setValue("")
                businessCity.setValue("")
                businessRegion.setValue("")
                businessHouseNumber.setValue("")
                // Resets only the private-field flags covered by resetErrorFlags.
                resetErrorFlags()
            }
        }
        // Runs in both branches because both validity checks depend on a country code.
        updateNextButtonState()
    }

    fun onNextClick() {
        // The sign-up event is logged on every click; the business event only when a business
        // profile is being registered.
        analytics.logEvent("sign_up_user_data", null)
        if (isBusinessProfileLive.value == true) {
            analytics.logEvent("business_profile_add", null)
        }
        unitEvent.reemit()
        refreshing.setValue(true)

        // andThen subscribes to the profile step only after basic data completes, so a failed save
        // skips it and the error goes to the consumer; an existing id leads to an update whose
        // returned value is discarded, otherwise a profile is created with a null id and
        // StreamMapper turns the result into a completable.
        val setup = if (isBusinessProfileLive.value == true) {
            // Step 1: save basic data
            saveBasicData()
                .andThen(
                    existingProfileIdLive.value
                        ?.let { profilesRepository.updateBusinessProfile(buildBusinessProfile(it), it).ignoreElement() }
                        ?: profilesRepository.createBusinessProfile(buildBusinessProfile(null)).flatMapCompletable(
                            StreamMapper(this) as io.reactivex.functions.Function<BusinessProfile, io.reactivex.CompletableSource>
                        )
                )
        } else {
            // Without business profile: only save basic data
            saveBasicData()
        }

        // Completion goes to RegisterCustomerDataCompletionAction with tag 0 and errors to
        // RegisterCustomerDataResultConsumer with tag 1, both on the main thread.
        disposables.addDisposable(
            setup
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    RegisterCustomerDataCompletionAction(
                        this,
                        0
                    ),
                    RegisterCustomerDataResultConsumer(
                        this,
                        1
                    ),
                ),
        )
    }

    /**
     * Clears only the six personal-address flags; the business fields have no error flags in this
     * class.
     */
    fun resetErrorFlags() {
        showFirstNameError.setValue(false)
        showLastNameError.setValue(false)
        showStreetError.setValue(false)
        showCityError.setValue(false)
        showRegionError.setValue(false)
        showHouseNumberError.setValue(false)
    }

}
