/*
 * Manages payment cards and payment profiles through the client service. Reading profiles passes
 * straight through. Deleting a profile or setting a default card calls releaseProfiles on
 * ProfilesRepository only after the server call completes. Registering a card sends the card token
 * with the profile type and decodes the reply.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.domain.models.AddCardResponse
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.conn.data.requests.PaymentTokenRequest
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.models.PaymentCardToken
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import io.reactivex.Completable
import io.reactivex.Single

internal class PaymentCardRepositoryImpl constructor(
        val clientService: ClientService,
        val profilesRepository: ProfilesRepository
) : PaymentCardRepository {

    override fun getAllPaymentProfiles(): Single<List<PaymentProfile>> {
        return clientService.getAllPaymentProfiles()
    }

    /**
     * Each profile change then releases the profiles, so they are fetched again.
     */
    override fun deletePaymentProfile(id: String): Completable {

        return clientService.deletePaymentProfile( id )
                .doOnComplete { profilesRepository.releaseProfiles() }
    }

    /**
     * Sets paymentProfileId as the default card of the business profile profileId, through the
     * business-profile endpoint.
     */
    override fun addPaymentCard( profileId: String, paymentProfileId: String): Completable {
        return clientService.setDefaultCardForBusinessProfile( profileId, paymentProfileId )
                .doOnComplete { profilesRepository.releaseProfiles() }
    }

    /**
     * Works like addPaymentCard, but for a private profile, through its own endpoint.
     */
    override fun updatePaymentCard( profileId : String, paymentProfileId: String): Completable {
        return clientService.setDefaultCardForPrivateProfile( profileId, paymentProfileId )
                .doOnComplete { profilesRepository.releaseProfiles() }
    }

    /**
     * The token and profile type go out in one request. The returned String is the redirect URL
     * of the reply.
     */
    override fun registerPaymentCard(token: PaymentCardToken, profileType: ProfileType): Single<String> {
        // Only the token string of the PaymentCardToken goes into the request.
        return clientService.createCard(PaymentTokenRequest(token.token, profileType) )
                .map { it.decodedMessage(AddCardResponse::class.java).redirectUrl }
    }

}
