/*
 * View model for the profile screen. At construction it subscribes to the repository's profile
 * stream and copies the first business profile into the business form LiveData fields and the
 * first private profile into the personal fields. Business edits feed updateSaveButtonState, which
 * enables saving only when the required fields are filled and, if a profile is already stored,
 * differ from it. autofillData fills the form from a tax-number lookup, and onSaveClick creates or
 * updates the business profile. Every failure fills the one shared dialogData and sets
 * openDialogLive, which shows an error dialog whose positive action is a callback object that
 * repeats the failed call.
 */
package eu.cyrotix.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.domain.models.AddressData
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.Profile
import eu.cyrotix.domain.models.PrivateProfile
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.navigation.NavigationDispatcher as Navigator
import android.content.Context
import org.koin.core.component.get
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.BuildConfig
import eu.cyrotix.ui2.R
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

/**
 * analytics defaults to the Firebase instance. It and the dispatcher go to BaseViewModel, which
 * supplies loading, refreshing, disposables and showErrorMessage used below.
 */
class ProfilesViewModel(
    val profilesRepository: ProfilesRepository,
    val countriesRepository: CountriesRepository,
    navigationDispatcher: NavigationDispatcher,
    analytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, analytics) {

    /**
     * The business profile from the latest load, or null if none is stored. Its id chooses create
     * or update in onSaveClick, and updateSaveButtonState compares the form against it.
     */
    var businessProfile: BusinessProfile? = null
    private var loadCount = 0

    val personNameInput = MutableLiveData("")
    val personName: LiveData<String> = personNameInput

    val emailInput = MutableLiveData("")
    val email: LiveData<String> = emailInput

    val phoneNumber = MutableLiveData<String>()

    val websiteUrl = MutableLiveData<String>()

    val personalStreet = MutableLiveData<String>()

    val personalCity = MutableLiveData<String>()

    val personalZipCode = MutableLiveData<String>()

    val noteInput = MutableLiveData("")

    val descriptionInput = MutableLiveData("")

    private val isSaveInProgress = MutableLiveData(false)
    val saveInProgress: LiveData<Boolean> = this.isSaveInProgress

    /**
     * Written only through onCountrySelected; its value is sent as the address country on save.
     */
    private val countryIsoCodeInput = MutableLiveData("")
    val countryIsoCode: LiveData<String> = countryIsoCodeInput

    /**
     * Display text built in onCountrySelected, e.g. isoCode "PL" gives the flag emoji, then "PL -
     * ", then the repository's display name.
     */
    val countryDisplayInput = MutableLiveData("")
    val countryDisplayName: LiveData<String> = countryDisplayInput

    /**
     * Business form fields. All except flatNumber must be non-empty before saving is enabled.
     */
    val companyName = MutableLiveData<String>()
    val taxNumber = MutableLiveData<String>()
    val street = MutableLiveData<String>()
    val streetNumber = MutableLiveData<String>()
    val flatNumber = MutableLiveData<String>()
    val zipCode = MutableLiveData<String>()
    val city = MutableLiveData<String>()

    /**
     * Written only by updateSaveButtonState.
     */
    private val saveEnabledInput = MutableLiveData(false)
    val saveEnabled: LiveData<Boolean> = saveEnabledInput

    /**
     * The per-field error flags are private, so only this class writes them; clearErrors resets
     * all six.
     */
    private val companyNameError = MutableLiveData(false)

    val companyNameErrorLive: LiveData<Boolean> = companyNameError

    private val taxNumberError = MutableLiveData(false)

    val taxNumberErrorLive: LiveData<Boolean> = taxNumberError

    private val streetError = MutableLiveData(false)

    val streetErrorLive: LiveData<Boolean> = streetError

    private val cityError = MutableLiveData(false)

    val cityErrorLive: LiveData<Boolean> = cityError

    private val zipCodeError = MutableLiveData(false)

    val zipCodeErrorLive: LiveData<Boolean> = zipCodeError

    private val countryError = MutableLiveData(false)

    val countryErrorLive: LiveData<Boolean> = countryError

    /**
     * Starts unset (null), so the save button stays disabled until a profile emission sets it to
     * true.
     */
    private val isBusinessProfile = MutableLiveData<Boolean>()

    val isBusinessProfileLive: LiveData<Boolean> = isBusinessProfile


    // Members of the profile form as its consumers, observers and the tax check use them.

    /** Validity of the entered tax number; the fragment marks the field by it. */
    val taxValid = MutableLiveData(true)
    val firstName = MutableLiveData<String?>()
    val lastName = MutableLiveData<String?>()
    /** Private profile country: ISO code and display text. */
    val countryCode = MutableLiveData<String>()
    val countryName = MutableLiveData<String>()
    /** Business profile (tax) country ISO code. */
    val country = MutableLiveData<String?>()
    val hasBusiness = MutableLiveData(false)
    val businessName = MutableLiveData<String>()
    val businessStreet = MutableLiveData<String>()
    val businessStreetNumber = MutableLiveData<String>()
    val businessFlatNumber = MutableLiveData<String>()
    val businessZip = MutableLiveData<String>()
    val businessCity = MutableLiveData<String>()
    val hasName = MutableLiveData(false)
    val hasCity = MutableLiveData(false)
    val hasStreet = MutableLiveData(false)
    val hasStreetNumber = MutableLiveData(false)
    val hasFlatNumber = MutableLiveData(false)
    val hasZip = MutableLiveData(false)

    /** Loaded valid Polish tax numbers still to pass their first check without an autofill warning. */
    var pendingCheck = 0

    /**
     * Same as onCountrySelected.
     */
    fun selectCountry(isoCode: String, resetRelatedData: Boolean) = onCountrySelected(isoCode, resetRelatedData)

    /**
     * Same as updateSaveButtonState.
     */
    fun refreshState() = updateSaveButtonState()

    /**
     * Clears every error flag, not only the tax number's.
     */
    fun onTaxNumberChanged() = clearErrors()

    /** Fields of the failed-call dialog, filled before it is requested through openDialogLive. */
    class DialogData {
        // callback runs on the positive button and negativeCallback on the negative one; a null
        // negativeCallback gives that button no action.
        var callback: (() -> Unit)? = null
        var negativeCallback: (() -> Unit)? = null
        var message: String = ""
        // Set only on the autofill failure path; other failures leave the earlier value in place.
        var requestId: Int = 0
        var positiveText: Int? = null
        var negativeText: Int? = null
    }

    /**
     * One shared instance. Each failure path overwrites its fields before publishing it, so a
     * later failure replaces an earlier dialog's actions.
     */
    val dialogData = DialogData()

    /** Each dialog request set here is shown as a message dialog with its two actions. */
    val openDialogLive = object : MutableLiveData<DialogData>() {
        // Besides storing the value, the dialog is shown right here through showErrorMessage, so
        // it appears even without an observer. Setting null stores null and shows nothing.
        override fun setValue(value: DialogData?) {
            super.setValue(value)
            value?.let {
                showErrorMessage(it.message, null, positiveButtonTextRes = it.positiveText, negativeButtonTextRes = it.negativeText,
                    onPositiveButtonCallback = it.callback, onNegativeButtonCallback = it.negativeCallback)
            }
        }
    }

    /**
     * Resolved through Koin on every read rather than held as a field.
     */
    private val context: Context get() = get()

    /**
     * Exposes the base class dispatcher; the load-failure dialog uses it as its back action.
     */
    val navigator: Navigator get() = dispatcher

    /**
     * Merges the three nullable lists, skipping any null ones, then keeps only elements of type T.
     * For example, privateProfiles null and businessProfiles [b1, b2] give [b1, b2] for
     * BusinessProfile.
     */
    private inline fun <reified T> Profiles.filterIsInstance(): List<T> =
        listOfNotNull(privateProfiles, businessProfiles, corporateProfiles).flatten().filterIsInstance<T>()

    /** The person's full name; null when neither part is known. */
    private val PrivateProfile.fullName: String? get() = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }

    /** The private profile carries no phone list; the login phone is not part of it. */
    private val PrivateProfile.phones: List<String> get() = emptyList()

    /**
     * A null note gives an empty list, which later joins to "".
     */
    private val PrivateProfile.notes: List<String> get() = listOfNotNull(note)

    /** The address model carries no web address. */
    private val AddressData.url: String? get() = null

    /**
     * Loading starts at construction, so the repository must be usable as soon as the view model
     * is created.
     */
    init {
        getProfiles()
    }

    fun clearErrors() {
        taxNumberError.value = false
        streetError.value = false
        cityError.value = false
        companyNameError.value = false
        zipCodeError.value = false
        countryError.value = false
    }

    /**
     * Passing resetRelatedData = true empties all business fields, including tax number and
     * company name. Load and autofill pass false so the values they have just written or are about
     * to write are kept. Errors are cleared and the save state is recomputed each time.
     */
    fun onCountrySelected(isoCode: String, resetRelatedData: Boolean) {
        countryIsoCodeInput.value = isoCode
        val country = countriesRepository.getCountryByCode(isoCode)
        countryDisplayInput.value =
            "${country.code.toFlagEmoji()} ${country.code} - ${country.displayName}"
        if (resetRelatedData) {
            taxNumber.value = ""
            companyName.value = ""
            city.value = ""
            streetNumber.value = ""
            street.value = ""
            flatNumber.value = ""
            zipCode.value = ""
        }
        clearErrors()
        updateSaveButtonState()
    }

    /**
     * A field counts as filled when it is non-null and non-empty. Example: with a stored profile
     * identical to the form, the result is false even though all fields are valid; changing the
     * city alone makes it true. Outside business mode, including the unset state, the result is
     * always false.
     */
    fun updateSaveButtonState() {
        val validBusinessData =
            taxNumber.value.isNullOrEmpty().not() && companyName.value.isNullOrEmpty()
                .not() && streetNumber.value.isNullOrEmpty()
                .not() && this.street.value.isNullOrEmpty()
                .not() && this.city.value.isNullOrEmpty()
                .not() && this.zipCode.value.isNullOrEmpty().not()
        val state = if (isBusinessProfile.value == true) {
            // Without a stored profile the button only depends on the required fields
            businessProfile?.let { oldValue ->
                validBusinessData &&
                (oldValue.name != companyName.value
                            || oldValue.taxNumber != taxNumber.value
                            || oldValue.address.country != countryIsoCode.value
                            || oldValue.address.city != city.value
                            || oldValue.address.country != countryIsoCode.value
                            || oldValue.address.flatNumber != flatNumber.value
                            || oldValue.address.street != street.value
                            || oldValue.address.streetNumber != streetNumber.value
                            || oldValue.address.zipCode != zipCode.value)
            } ?: validBusinessData
        } else {
            false
        }
        saveEnabledInput.value = state
    }

    /**
     * taxNumber must hold a value, because !! throws on null. Dashes and spaces are stripped
     * first, e.g. "123-456 78 90" becomes "1234567890".
     */
    fun autofillData(
        showWarningForEmpty: Boolean
    ) {
        refreshing.value = true
        disposables.addDisposable(profilesRepository.getCompanyDetails(
            taxNumber.value!!.replace("-", "").replace(" ", "")
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { autofilledData ->
                    refreshing.value = false
                    // A null result leaves the form unchanged and shows no dialog.
                    if (autofilledData == null) return@subscribe
                    // Lookup results are always treated as PL; false keeps the current fields
                    // until they are overwritten below.
                    onCountrySelected("PL", false)
                    city.value = autofilledData.address.city
                    companyName.value = autofilledData.name
                    streetNumber.value = autofilledData.address.streetNumber
                    street.value = autofilledData.address.street
                    flatNumber.value = autofilledData.address.flatNumber
                    zipCode.value = autofilledData.address.zipCode
                    // Needed again because the call inside onCountrySelected ran before these
                    // fields were written.
                    updateSaveButtonState()
                },
                { error ->
                    refreshing.value = false
                    // Without the flag a failed lookup is silent. The retry callback keeps the
                    // same flag, so repeated failures keep showing the dialog.
                    if (showWarningForEmpty) {
                        val message = context.getString(R.string.auto_company_data_fail)
                        dialogData.callback = AutofillCompanyCallback(this, showWarningForEmpty)
                        dialogData.negativeCallback = null
                        dialogData.message = message
                        dialogData.requestId = 508
                        dialogData.positiveText = R.string.confirmDialogTextPositive
                        dialogData.negativeText = R.string.confirmDialogTextNegative
                        this.openDialogLive.value = dialogData
                    }
                    // The error is logged only in debug builds.
                    if (BuildConfig.DEBUG) {
                        Timber.w(error)
                    }
                }
            ))
    }

    /**
     * Each emission from observeProfiles overwrites the form fields, replacing any unsaved edits.
     */
    fun getProfiles() {
        loading.value = true
        disposables.addDisposable(profilesRepository.observeProfiles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profiles ->
                profiles.filterIsInstance<BusinessProfile>().also { businessProfiles ->
                    businessProfile = businessProfiles.firstOrNull()
                    // Without an address the address fields keep their values. A null country
                    // falls back to "PL".
                    businessProfile?.address?.let { address ->
                        city.value = address.city
                        streetNumber.value = address.streetNumber
                        flatNumber.value = address.flatNumber
                        street.value = address.street
                        zipCode.value = address.zipCode
                        onCountrySelected(address.country ?: "PL", false)
                    }
                    // Also runs when there is no business profile, which sets companyName to null;
                    // taxNumber below behaves the same way.
                    businessProfile?.name.also {
                        companyName.value = it
                    }
                    businessProfile?.taxNumber.also {
                        taxNumber.value = it
                    }
                    // Set on every emission, even when no business profile was found.
                    this.isBusinessProfile.value = true
                    profiles.filterIsInstance<PrivateProfile>().firstOrNull()?.let { profile ->
                        this.emailInput.value = profile.email
                        // fullName is null only when both name parts are null, so the fallback is
                        // then null as well.
                        this.personNameInput.value = profile.fullName ?: profile.firstName
                        // phones is always empty, so this is always null; websiteUrl below is
                        // likewise always null.
                        this.phoneNumber.value = profile.phones.firstOrNull()
                        this.websiteUrl.value = profile.address.url
                        // notes has at most one entry, so this is the note itself or "".
                        this.noteInput.value = profile.notes.joinToString("\n")
                    }
                    loading.value = false
                }
            }, {
                // requestId is not touched here. Retrying calls getProfiles, which adds a new
                // subscription.
                this.loading.value = false
                // Offer a retry, leaving the screen otherwise
                dialogData.callback = GetProfilesCallback(this)
                dialogData.negativeCallback = NavigateBackCallback(navigator)
                dialogData.message = context.getString(R.string.profiles_load_fail)
                dialogData.positiveText = R.string.confirmDialogTextPositive
                dialogData.negativeText = R.string.confirmDialogTextNegative
                openDialogLive.value = dialogData
                if (BuildConfig.DEBUG)
                    Timber.w(it)
            }))
    }

    /**
     * companyName and taxNumber must be non-null, because !! throws otherwise. An enabled save
     * button implies both are non-empty. The id comes from the loaded profile and decides the
     * request below.
     */
    fun onSaveClick() {
        refreshing.value = true
        val updatedBusinessProfile = BusinessProfile(
            businessProfile?.id,
            AddressData(
                street = street.value,
                streetNumber = streetNumber.value,
                flatNumber = flatNumber.value,
                zipCode = zipCode.value,
                city = city.value,
                country = this.countryIsoCode.value
            ),
            null,
            emptyList(),
            companyName.value!!,
            taxNumber.value!!
        )
        // No stored id means a new profile, logged as the "business_profile_add" analytics event;
        // otherwise the stored id is updated.
        val updateBusinessProfileRequest = if (updatedBusinessProfile.id == null) {
            analytics.logEvent("business_profile_add", null)
            profilesRepository.createBusinessProfile(updatedBusinessProfile)
        } else {
            profilesRepository.updateBusinessProfile(
                updatedBusinessProfile,
                uuid = updatedBusinessProfile.id!!
            )
        }
        disposables.addDisposable(updateBusinessProfileRequest
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success only clears refreshing; businessProfile is not replaced here.
                this.refreshing.value = false
            }, {
                this.refreshing.value = false
                // The retry rebuilds the profile from the form values current at the time it runs.
                dialogData.callback = SaveClickCallback(this)
                dialogData.negativeCallback = null
                dialogData.message = context.getString(R.string.profile_save_fail)
                dialogData.positiveText = R.string.confirmDialogTextPositive
                dialogData.negativeText = R.string.confirmDialogTextNegative
                openDialogLive.value = dialogData
                if (BuildConfig.DEBUG) {
                    Timber.w(it)
                }
            }))
    }
}
