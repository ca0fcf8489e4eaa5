/*
 * Holds the state of the driving licence country step: the selected code, a formatted label as
 * LiveData, the verification type and whether the country may be changed. The fragment sets these
 * fields before use. onNextClick saves the country and then fetches the remaining document
 * categories. onPhotoCategoriesLoaded sends the user to the first required photo screen, or to
 * checkClient when none remain. isStepAllowed intercepts completion of simplified verification and
 * routes it to the map.
 */
package eu.cyrotix.ui.registration.userdata.drivinglicence.country

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.domain.repos.DriversLicenseCountryRepo
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel
import app.registration.licence.DrivingLicenceCountryConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

class DrivingLicenceCountryViewModel(
    private val driversLicenseCountryRepo: DriversLicenseCountryRepo,
    private val countriesRepository: CountriesRepository,
    val customerPhotoRepository: CustomerPhotoRepository,
    private val appCheckerRepository: AppCheckRepository,
    val logoutUseCase: LogoutUseCase,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) :
    StepperViewModel(
        checkUserStatusUseCase,
        navigationDispatcher,
        firebaseAnalytics
    ) {

    private val mutableCountryLabel: MutableLiveData<String> = MutableLiveData("")
    val countryLabel: LiveData<String>
        get() = mutableCountryLabel

    /**
     * The default is the device locale's country. A locale with no country part, such as a bare
     * language tag, gives an empty string, and the code then falls back to "PL".
     */
    var countryCode: String = Locale.getDefault().country.ifEmpty { "PL" }
    var verificationType = VerificationType.REGULAR
    var canChangeDrivingLicenceCountry = true

    /**
     * Only SIMPLIFIED verification reaching REGISTRATION_COMPLETED is handled here. App check is
     * reset before routing to the map, and the base logic is skipped.
     */
    override fun isStepAllowed(nextStep: RegistrationStep): Boolean {
        if (verificationType == VerificationType.SIMPLIFIED) {
            if (nextStep == RegistrationStep.REGISTRATION_COMPLETED) {
                appCheckerRepository.resetAppCheck()
                dispatcher.goToMap(simplifiedVerificationCompleted = true)
                return true
            }
        }
        // The base result is ignored here; only the simplified completion is reported as handled
        super.isStepAllowed(nextStep)
        return false
    }

    fun download() {
        // Loading is raised before the request. The two consumer instances, tagged 0 and 1, are
        // passed as the success and error handlers.
        loading.value = true
        val disposable =
            driversLicenseCountryRepo.getDriversLicenseCountry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DrivingLicenceCountryConsumer(this, 0),
                    DrivingLicenceCountryConsumer(this, 1)
                )
        disposables.addDisposable(disposable)
    }

    @VisibleForTesting
    fun onPhotoCategoriesLoaded(photoCategoryList: List<PhotoCategory>) {
        // refreshing is cleared first. The empty-list branch below raises it again while
        // checkClient runs.
        refreshing.value = false
        if (photoCategoryList.isNotEmpty()) {
            // The enum's declaration order decides which category comes first, not the order of
            // the list. For example, if the list holds B then A and A is declared earlier, A is
            // chosen. If no enum value is in the list, nothing navigates and refreshing stays
            // false.
            PhotoCategory.values()
                .firstOrNull { photoCategoryList.contains(it) }
                ?.let {
                    if (it == PhotoCategory.ADDITIONAL_DOCUMENT) {
                        // The pop-up flag passed is true only when the country cannot be changed.
                        dispatcher.toDrivingLicenceExtraDocument(verificationType, !canChangeDrivingLicenceCountry, false)
                    } else {
                        // Every category other than ADDITIONAL_DOCUMENT opens the photo screen
                        // with RESIDENCE_CARD as the additional type.
                        dispatcher.toDrivingLicencePhoto(
                            verificationType = verificationType,
                            photoCategory = it,
                            additionalType = PhotoAdditionalType.RESIDENCE_CARD,
                            popUpToDrivingLicenceCountry = !canChangeDrivingLicenceCountry,
                            popUpToMain = false
                        )
                    }
                }
        } else {
            refreshing.value = true
            checkClient()
        }
    }

    fun onNextClick() {
        refreshing.value = true
        // andThen starts the documents request only after saving the country has completed. A
        // failure in either step calls showError with onNextClick as the retry action, which saves
        // the country again.
        val disposable =
            driversLicenseCountryRepo.setDriversLicenseCountry(countryCode)
                .andThen(
                    customerPhotoRepository.getRemainingDocuments(verificationType)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onPhotoCategoriesLoaded(it) },
                    { showError(it, ::onNextClick) }
                )
        disposables.addDisposable(disposable)
    }

    fun updateCountryLabel() {
        // The label is rebuilt from countryCode each time, so callers set countryCode first and
        // then call this, as the fragment's result listener does.
        val country = countriesRepository.getCountryByCode(countryCode)
        // For the code "PL" the label reads as the flag emoji, then "PL - ", then the country's
        // display name.
        mutableCountryLabel.value = "${country.code.toFlagEmoji()} ${country.code} - ${country.displayName}"
    }
}
