package eu.cyrotix.conn.repos

import app.mapping.PaymentCardRefreshAction
import app.messaging.handlers.ResponseMapper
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
        return clientService.allPaymentProfiles
    }

    /**
     * Each profile change chains e with PaymentCardRefreshAction and its own code: 0 for delete, 1
     * for business default, 2 for private default.
     */
    override fun deletePaymentProfile(id: String): Completable {

        return clientService.deletePaymentProfile( id )
                .e(  PaymentCardRefreshAction( this, 0 ) )
    }

    /**
     * Despite the name, this only makes an existing payment profile the business profile's
     * default. updatePaymentCard does the same for a private profile.
     */
    override fun addPaymentCard( profileId: String, paymentProfileId: String): Completable {
        return clientService.setDefaultCardForBusinessProfile( profileId, paymentProfileId )
                .e( PaymentCardRefreshAction( this,  1 ) )
    }

    override fun updatePaymentCard( profileId : String, paymentProfileId: String): Completable {
        return clientService.setDefaultCardForPrivateProfile( profileId, paymentProfileId )
                .e( PaymentCardRefreshAction( this, 2 ) )
    }

    /**
     * The token and profile type go out in one request. The returned String is what
     * longPollingToRedirectUrl extracts from the reply.
     */
    override fun registerPaymentCard(token: PaymentCardToken, profileType: ProfileType): Single<String> {
        return clientService.createCard(PaymentTokenRequest(token.token, profileType) )
                .map( ResponseMapper.longPollingToRedirectUrl )
    }

}
