/*
 * Keeps the user's profiles in memory, and keeps the chosen profile type and id in default shared
 * preferences. Profiles are fetched through clientService. observeProfiles starts one fetch into
 * profilesSubject and hands that same subject to every later caller until it errors or
 * clearProfiles drops it. releaseProfiles and successful create or update calls push fresh values
 * into it, each passed through withDefaultPaymentProfiles first. Type changes go out on
 * profileTypeSubject: saveProfileType feeds it, refreshProfiles completes it and
 * invalidateProfiles replaces it once completed.
 */
package eu.cyrotix.conn.repos

import android.content.Context
import androidx.preference.PreferenceManager
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.conn.data.requests.BusinessProfileRequest
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.CompanyDetails
import eu.cyrotix.domain.models.PrivateProfile
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.domain.repos.ProfilesRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent

class ProfilesRepositoryImpl(
    private val clientService: ClientService,
    private val context: Context
) : ProfilesRepository, KoinComponent {
    /**
     * Null until observeProfiles first runs and again after clearProfiles. Its latest value is the
     * cache that getProfileId and hasBusinessProfile read and that create and update patch.
     */
    var profilesSubject: BehaviorSubject<Profiles>? = null

    /**
     * After refreshProfiles completes it, saveProfileType's onNext is ignored until
     * invalidateProfiles swaps in a new subject; observers still holding the old subject never see
     * later types.
     */
    var profileTypeSubject: BehaviorSubject<ProfileType> = BehaviorSubject.create()

    /**
     * Stored unscaled; getLastProfileUpdate multiplies by 100, so the initial 50 reads as 5000.
     */
    private var profileTimestamp: Long = 50

    private var lowBalanceThreshold: Long = 0

    override fun setLowBalanceThreshold(threshold: Long) {
        lowBalanceThreshold = threshold
    }

    override fun rechargeThreshold(): Long = lowBalanceThreshold

    override fun observeProfiles(): Observable<Profiles> {

        // A subject that ended in error is replaced by a new one with a fresh fetch, so calling
        // again retries a failed load; a subject that is still waiting or holds a value is reused
        // without another request.
        if (profilesSubject == null || profilesSubject?.hasThrowable() == true) {
            profilesSubject?.onComplete()
            profilesSubject = BehaviorSubject.create()
            // The fetch runs on the io scheduler, so the returned subject may be empty at first;
            // BehaviorSubject replays the latest profiles to late subscribers, and an error
            // reaches it through onError, which marks it for replacement.
            clientService.getProfiles(null)
                .onErrorResumeNext { Single.error(it) }
                .map { withDefaultPaymentProfiles(this, it) }
                .subscribeOn(Schedulers.io())
                .subscribe({ profilesSubject?.onNext(it) }, { profilesSubject?.onError(it) })
        }
        return profilesSubject!!
    }

    override fun refreshProfiles() {
        profileTypeSubject.onComplete()
    }

    /**
     * Refetches into the current subject without replacing it. Errors are dropped, so observers
     * keep the last value; if observeProfiles has not created a subject yet, the result is not
     * kept.
     */
    override fun releaseProfiles() {
        clientService.getProfiles(null)
            .onErrorResumeNext { Single.error(it) }
            .map { withDefaultPaymentProfiles(this, it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ profilesSubject?.onNext(it) }, { })
    }

    /**
     * Fetches with the type name as filter, going around the cache; profilesSubject is not updated
     * by this call or by getBusinessProfiles.
     */
    override fun getPrivateProfile(): Single<PrivateProfile> {
        return clientService.getProfiles(ProfileType.PRIVATE.name)
            .onErrorResumeNext { Single.error(it) }
            .map { it.privateProfile }
    }

    override fun getBusinessProfiles(): Single<List<BusinessProfile>> {
        return clientService.getProfiles(ProfileType.BUSINESS.name)
            .onErrorResumeNext { Single.error(it) }
            .map { it.businessProfiles }
    }

    override fun updateBusinessProfile(
        businessProfile: BusinessProfile,
        uuid: String
    ): Single<BusinessProfile> {
        // Only address, name and tax number are sent; the profile to change is named by uuid
        // instead.
        val request = BusinessProfileRequest(
            businessProfile.address,
            businessProfile.name,
            businessProfile.taxNumber
        )
        // After success, the saved profile replaces the cached one of its id and the cached
        // Profiles is re-emitted with default payment profiles recomputed.
        return clientService.updateBusinessProfile(uuid, request)
            .doOnSuccess { updated ->
                profilesSubject?.value?.let { profiles ->
                    profiles.businessProfiles = profiles.businessProfiles?.map { if (it.id == updated.id) updated else it }
                    profilesSubject?.onNext(withDefaultPaymentProfiles(this, profiles))
                }
            }
    }

    override fun createBusinessProfile(businessProfile: BusinessProfile): Single<BusinessProfile> {
        val request = BusinessProfileRequest(
            businessProfile.address,
            businessProfile.name,
            businessProfile.taxNumber
        )
        // On success the new profile is appended to the cached list, an absent list counting as
        // empty, and the cache is re-emitted; with no cached value the result is only returned.
        return clientService.createBusinessProfile(request)
            .doOnSuccess { created ->
                profilesSubject?.value?.let { profiles ->
                    profiles.businessProfiles = profiles.businessProfiles.orEmpty() + created
                    profilesSubject?.onNext(withDefaultPaymentProfiles(this, profiles))
                }
            }
    }

    override fun getProfileType(): ProfileType {
        // With nothing stored, PRIVATE is assumed; a stored name matching no ProfileType makes
        // valueOf throw IllegalArgumentException.
        val profileTypeName =
            PreferenceManager.getDefaultSharedPreferences(context).getString("SELECTED_PROFILE_TYPE", null)
                ?: ProfileType.PRIVATE.name
        return ProfileType.valueOf(profileTypeName)
    }

    override fun observeProfileType(): Observable<ProfileType> {
        return profileTypeSubject
    }

    override fun getProfileId(): Single<String> {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val storedId = prefs.getString("SELECTED_PROFILE_ID", null)
        // With no saved id, uses the cached private profile's id, or if that is absent fetches the
        // private profile, so a Single results either way.
        return if (storedId == null) {
            profilesSubject?.value?.privateProfile?.id?.let { Single.just(it) } ?:
            getPrivateProfile().map { it.id }
        } else Single.just(storedId)
    }

    override fun saveProfileType(profileType: ProfileType, profileId: String?) {
        // profileId may be null and is then stored as null; both keys are written before observers
        // hear of the new type.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SELECTED_PROFILE_ID", profileId).apply()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SELECTED_PROFILE_TYPE", profileType.name)
            .apply()
        profileTypeSubject.onNext(profileType)
    }

    override fun hasBusinessProfile(): Boolean {
        // Reads only the cache, so this is false before the first load or after clearProfiles,
        // whatever the server holds.
        return profilesSubject?.value?.businessProfiles?.isNotEmpty() == true
    }

    override fun getCompanyDetails(nip: String): Single<CompanyDetails> {
        return clientService.getCompanyDetails(nip)
    }

    override fun linkProfile(tin: String, isoCode: String): Completable {
        return clientService.isTinValid(tin, isoCode)
    }

    override fun invalidateProfiles() {
        // An open subject is kept along with its latest type; only a completed one is replaced.
        if (profileTypeSubject.hasComplete()) {
            profileTypeSubject = BehaviorSubject.create()
        }
    }

    override fun clearProfiles() {
        // Completing before nulling ends existing observers' streams; the next observeProfiles
        // call then builds a new subject and refetches.
        profilesSubject?.onComplete()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SELECTED_PROFILE_ID", null).apply()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SELECTED_PROFILE_TYPE", null).apply()
        profilesSubject = null
    }

    override fun setProfileTimestamp(timestamp: Long) {
        profileTimestamp = timestamp
    }

    override fun getLastProfileUpdate(): Long {
        return profileTimestamp * 100
    }

    companion object {
        // Picks each profile's default payment profile; when the profile itself lacks it,
        // it is looked up in the profile of the other type and prepended to the list.
        fun withDefaultPaymentProfiles(
            amorphile: ProfilesRepositoryImpl,
            profiles: Profiles
        ): Profiles {
            profiles.privateProfiles?.forEach {
                var paymentProfile =
                    it.paymentProfiles.firstOrNull { paymentProfile -> paymentProfile.paymentProfileId == it.defaultPaymentProfile?.id }
                val defaultPaymentProfile = profiles.businessProfile?.paymentProfiles?.firstOrNull { paymentProfile -> paymentProfile.paymentProfileId == it.defaultPaymentProfile?.id }
                // For example, if a profile's default has id 7 and its own list lacks 7, the other
                // type's entry with id 7 is put first and chosen; if neither list has it, no entry
                // is added.
                if (paymentProfile == null && it.defaultPaymentProfile != null && defaultPaymentProfile != null) {
                    paymentProfile = defaultPaymentProfile
                    it.paymentProfiles = listOf(paymentProfile) + it.paymentProfiles
                }
                // Assigned even when nothing matched, so a paymentProfile left from an earlier
                // pass is reset to null.
                it.paymentProfile = paymentProfile
            }
            profiles.businessProfiles?.forEach {
                var paymentProfile =
                    it.paymentProfiles.firstOrNull { paymentProfile -> paymentProfile.paymentProfileId == it.defaultPaymentProfile?.id }
                val defaultPaymentProfile = profiles.privateProfile?.paymentProfiles?.firstOrNull { paymentProfile -> paymentProfile.paymentProfileId == it.defaultPaymentProfile?.id }
                if (paymentProfile == null && it.defaultPaymentProfile != null && defaultPaymentProfile != null) {
                    paymentProfile = defaultPaymentProfile
                    it.paymentProfiles = listOf(paymentProfile) + it.paymentProfiles
                }
                it.paymentProfile = paymentProfile
            }
            // The same instance is changed in place and returned, so a value already cached in
            // profilesSubject changes before it is re-emitted.
            return profiles
        }
    }
}
