/*
 * Holds the menu screen's state: user details, the list of profiles and which private, business or
 * corporation profile is selected. Each value is a MutableLiveData with a read-only LiveData view
 * over it. Construction subscribes to the repository's profile stream, and every emission refills
 * the name, email, note and profile fields. setProfile reads that cached list to derive the
 * enabled, checked and selected-id flags, and stores the choice through profilesRepository. If a
 * rental or reservation is set, a profile change that conflicts with it is refused and the
 * selection is reset to match it. logout runs the logout use case and reports the result through
 * logoutEvent or the refreshing flag.
 */
package eu.cyrotix.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrovio.lib.AmMonitor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.ui.utils.PhoneFormatter
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class MenuViewViewModel(
    private val logoutUseCase: LogoutUseCase,
    private val loginRepository: LoginRepository,
    private val profilesRepository: ProfilesRepository,
    val checkUserStatusUseCase: CheckUserStatusUseCase,
    salesManago: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    val stepperRepository: CustomerRegistrationStepRepository,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {


    /**
     * Each field is paired with a read-only LiveData view that points at the same object, so both
     * always hold the same value.
     */
    val userName = MutableLiveData<String>()
    val userNameData: LiveData<String> = userName

    val phoneNumber = MutableLiveData<String>()
    val phoneNumberData: LiveData<String> = phoneNumber

    val email = MutableLiveData<String>()
    val emailData: LiveData<String> = email

    private val note = MutableLiveData<String>()
    val noteData: LiveData<String> = note

    val logoutEvent = MutableLiveData<Unit>()
    val logoutEventData: LiveData<Unit> = logoutEvent

    /**
     * Stays null until setProfile or updateProfileSelection assigns an id; setProfile also reads
     * it to keep the current corporate profile.
     */
    val selectedProfileId = MutableLiveData<String?>(null)

    var selectedProfileIdData: LiveData<String?> = selectedProfileId

    /**
     * Starts from the profile type stored in profilesRepository, so the tab matches the last saved
     * choice.
     */
    val profileTypeIndex = MutableLiveData(profilesRepository.getProfileType().profileTypeToCode())
    val profileTypeIndexData: LiveData<Int> = profileTypeIndex

    val profiles = MutableLiveData<Profiles>()
    val profilesData: LiveData<Profiles> = profiles

    /**
     * Nullable because the corporation case yields null when the profile list or its corporate
     * list has not loaded.
     */
    val profileEnabled = MutableLiveData<Boolean?>(true)
    val profileEnabledData: LiveData<Boolean?> = profileEnabled

    val profileChecked = MutableLiveData<Boolean>(true)
    val profileCheckedData: LiveData<Boolean> = profileChecked

    val corporateSelected = MutableLiveData<Boolean>(false)
    val corporateSelectedData: LiveData<Boolean> = corporateSelected

    val accessAllowed = MutableLiveData<Boolean>(true)
    val accessAllowedData: LiveData<Boolean> = accessAllowed

    /** Messages the menu shows as a toast. */
    val error = MutableLiveData<String>()

    /** Emitted when the terms were accepted from the menu, which then closes. */
    val acceptTermEvent = MutableLiveData<Unit>()

    /** Set while a return or verification request runs; the profile tabs do not switch meanwhile. */
    var returnBackLoading: Boolean? = null
    var verificationModalLoading: Boolean? = null

    /**
     * While set, setProfile refuses any profile change that conflicts with the rental, and
     * reservationDetails works the same way.
     */
    var rentalDetails: RentalDetails? = null

    var reservationDetails: ReservationDetails? = null

    /**
     * When init runs, userName and email have no value yet, so the profile load always starts at
     * construction.
     */
    init {
        loadUserInfoIfMissing()
    }

    // True when the requested profile differs from the one bound to a rental or reservation.
    internal fun isProfileMismatch(
        type: ProfileType,
        newType: Int,
        profileId: String?,
        newId: String?
    ): Boolean {
        // Codes 0, 1 and 2 stand for private, business and corporation. For example, type BUSINESS
        // with newType 0 fails this check and counts as a mismatch.
        val typeCodeMatches = (type != ProfileType.PRIVATE || newType == 0) &&
            (type != ProfileType.BUSINESS || newType == 1) &&
            (type != ProfileType.CORPORATION || newType == 2)
        // A corporate id is compared only when one is given: CORPORATION with profileId "a" and
        // newId "b" is a mismatch, while newId null compares the type code alone.
        val corporateIdMismatch = newId != null && type == ProfileType.CORPORATION && newId != profileId
        return !typeCodeMatches || corporateIdMismatch
    }

    fun logout(manually: Boolean = true) {
        if (manually) {
            // The analytics event is logged only for user-initiated logouts, not for ones
            // triggered with manually = false.
            analytics.logEvent("click_logout", null)
        }

        refreshing.value = true
        // On success only logoutEvent fires and refreshing is left as it is; on error refreshing
        // is reset and nothing else is reported.
        disposables.addDisposable(logoutUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { logoutEvent.value = Unit },
                { refreshing.value = false }
            )
        )

    }

    fun setProfile(newType: Int, newProfileId: String?, fromScreen: Boolean = false) {
        val rental = rentalDetails
        val reservation = reservationDetails

        // Rental is checked before reservation, so when both conflict only the rental message
        // appears. The selection is pushed back to the bound profile so the UI does not show the
        // refused choice.
        if (rental != null && isProfileMismatch(rental.profileType, newType, rental.profileId, newProfileId)) {
            updateProfileSelection(rental.profileType, rental.profileId)
            showMessage(0, R.string.menu_profile_change_during_rental, positiveButtonTextRes = R.string.common_close)
            return
        }

        if (reservation != null && isProfileMismatch(reservation.profileType, newType, reservation.profileId, newProfileId)) {
            updateProfileSelection(reservation.profileType, reservation.profileId)
            showMessage(0, R.string.menu_profile_change_during_reservation, positiveButtonTextRes = R.string.common_close)
            return
        }

        val profileType = profileTypeFromCode(newType)

        // Business and corporation depend on profilesData, so calling this before the first
        // profiles emission leaves them false or null.
        profileEnabled.value = when (profileType) {
            ProfileType.PRIVATE -> true
            ProfileType.BUSINESS -> profilesData.value?.businessProfile != null
            ProfileType.CORPORATION -> profilesData.value?.corporateProfiles?.isNotEmpty()
        }

        corporateSelected.value = when (profileType) {
            ProfileType.PRIVATE,
            ProfileType.BUSINESS -> false
            ProfileType.CORPORATION -> true
        }
        profileChecked.value = when (profileType) {
            ProfileType.PRIVATE -> true
            ProfileType.BUSINESS -> profilesData.value?.businessProfile != null
            ProfileType.CORPORATION -> false
        }

        selectedProfileId.value = when (profileType) {
            ProfileType.PRIVATE -> profilesData.value?.privateProfile?.id
            ProfileType.BUSINESS -> profilesData.value?.businessProfile?.id
            // An explicit newProfileId wins. Otherwise the current selection is kept if it is
            // still among the corporate profiles, or the first corporate profile is used, or null
            // when there is none.
            ProfileType.CORPORATION -> newProfileId ?: profilesData.value?.corporateProfiles?.find {
                it.corporateProfileId == selectedProfileIdData.value
            }.let {
                if (it != null) selectedProfileIdData.value else profilesData.value?.corporateProfiles?.firstOrNull()?.corporateProfileId
            }
        }
        // A corporation choice is saved only when it comes from the screen; private and business
        // choices are always saved.
        if (profileType != ProfileType.CORPORATION || fromScreen) {
            if (selectedProfileIdData.value != null) {
                profilesRepository.saveProfileType(profileType, selectedProfileIdData.value)
            } else if (profilesData.value?.privateProfile?.id != null && profileType == ProfileType.BUSINESS)
                profilesRepository.saveProfileType(ProfileType.PRIVATE, profilesData.value?.privateProfile?.id)
        }
    }

    fun loadUserInfo() {
        // The value passed to the formatter comes from getAccessToken(), with an empty string used
        // when it is null.
        val numberMaybe = loginRepository.getAccessToken().let {
            val phoneNumberFormatter = PhoneFormatter()
            phoneNumberFormatter.formatNumber(it ?: "")
        }
        phoneNumber.value = numberMaybe

        // Each call adds another subscription to disposables, so calling this more than once
        // duplicates updates.
        disposables.addDisposable(profilesRepository.observeProfiles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A profile set without a private profile clears the name, email and note but
                    // still replaces the profile list.
                    userName.value = it.privateProfile?.getFormattedUserName()
                    email.value = it.privateProfile?.email
                    note.value = it.privateProfile?.note
                    profiles.value = it
                },
                {
                    // Errors end the stream for this subscription; the cached profiles keep their
                    // last values.
                    refreshing.value = false
                    showMessage(R.string.error_unknown, positiveButtonTextRes = R.string.common_close)
                })
        )
    }

    /**
     * Loads only while the name or email is null or blank, so a missing email alone is enough to
     * trigger it.
     */
    private fun loadUserInfoIfMissing() {
        if (userName.value.isNullOrBlank() ||
            email.value.isNullOrBlank()
        ) {
            loadUserInfo()
        }
    }

    /**
     * Sets only the tab index and id, without recomputing the enabled or checked flags or saving
     * anything.
     */
    fun updateProfileSelection(profileType: ProfileType, profileId: String?) {
        profileTypeIndex.value = profileType.profileTypeToCode()
        selectedProfileId.value = profileId
    }
}
