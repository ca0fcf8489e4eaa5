/*
 * Holds the current profile state and the calls on profiles. Synchronous getters and setters for
 * the profile type, the business-profile flag, the update timestamp and thresholds sit beside
 * Singles for remote reads and writes, and beside Observables for changes in type and profiles.
 * The clear, refresh, invalidate and release calls act on the held profiles and return nothing.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.CompanyDetails
import eu.cyrotix.domain.models.PrivateProfile
import eu.cyrotix.domain.models.Profiles

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ProfilesRepository {

   fun getProfileId(): Single<String>

   /**
    * Read synchronously; CheckIfUserStatusAvailableUseCase and GetOffersUseCase call it each time
    * they need the current type.
    */
   fun getProfileType(): ProfileType

   fun hasBusinessProfile(): Boolean

   fun observeProfileType(): Observable<ProfileType>

   fun observeProfiles(): Observable<Profiles>

   fun getLastProfileUpdate(): Long

   fun setProfileTimestamp(now: Long)

   /**
    * The profile id is nullable, so a type can be stored without an id.
    */
   fun saveProfileType(profileType: ProfileType, profileId: String?)

   fun getCompanyDetails(nip: String): Single<CompanyDetails>

   fun getBusinessProfiles(): Single<List<BusinessProfile>>

   fun createBusinessProfile(businessProfile: BusinessProfile): Single<BusinessProfile>

   fun updateBusinessProfile(
      businessProfile: BusinessProfile,
      uuid: String,
   ): Single<BusinessProfile>

   fun clearProfiles()

   fun refreshProfiles()

   fun invalidateProfiles()

   fun releaseProfiles()

   fun linkProfile(userId: String, businessProfileId: String): Completable

   fun getPrivateProfile(): Single<PrivateProfile>

   // Remote Config's low_balance_threshold, read back when prepaid balances are compared.
   fun setLowBalanceThreshold(threshold: Long)

   fun rechargeThreshold(): Long

}
