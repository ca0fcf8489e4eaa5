/*
 * Forwards customer registration calls to the client service. Setting the e-mail returns the
 * server's EmailStatus unchanged, and storing basic data then triggers a refresh in
 * ProfilesRepository.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.models.CustomerBasicData
import eu.cyrotix.domain.models.EmailStatus
import eu.cyrotix.domain.repos.CustomerRegisterRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import io.reactivex.Completable
import io.reactivex.Single

internal class CustomerRegisterRepositoryImpl constructor(
        val clientService: ClientService,
        val profilesRepository: ProfilesRepository
) : CustomerRegisterRepository {

    override fun setEmail( email : String): Single<EmailStatus> = clientService.setEmail(email)

    /**
     * Once the basic data is stored, the profiles are refreshed.
     */
    override fun setBasicData(data: CustomerBasicData): Completable {
        // doOnComplete fires only when the save completes, so a failed save skips the refresh and
        // passes its error on to the subscriber.
        return	clientService.setBasicData(data)
                .doOnComplete { profilesRepository.refreshProfiles() }
    }
}
