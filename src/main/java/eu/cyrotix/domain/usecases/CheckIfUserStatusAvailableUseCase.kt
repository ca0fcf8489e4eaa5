/*
 * Decides whether a client status is allowed for the current profile type by checking it against
 * either a corporate list or a private list.
 */
package eu.cyrotix.domain.usecases

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.repos.ProfilesRepository

class CheckIfUserStatusAvailableUseCase(val profilesRepository: ProfilesRepository) {

   val corporateStatuses = listOf(
      Client.Status.ACTIVE,
      Client.Status.VERIFICATION,
      Client.Status.REGISTRATION_STARTED,
      Client.Status.VERIFICATION,
      Client.Status.BLOCKED,
      Client.Status.IN_DEBT,
      Client.Status.PROFILE_CONFIRMATION,
      Client.Status.REJECTED
   )

   val privateStatuses = listOf(
      Client.Status.IN_DEBT,
      Client.Status.ACTIVE,
   )

   /**
    * The profile type is read on every call. Example: BLOCKED is accepted for CORPORATION and
    * rejected for any other type, where only IN_DEBT and ACTIVE pass.
    */
   fun isStatusAvailable(currentUserStatus: Client.Status): Boolean {

      val profileType = profilesRepository.getProfileType()

      if (profileType == ProfileType.CORPORATION) {
         return corporateStatuses.contains(currentUserStatus)
      } else {
         return privateStatuses.contains(currentUserStatus)
      }

   }

}
