package eu.cyrotix.conn.repos

import eu.cyrotix.domain.models.BuyByTpayResponse
import eu.cyrotix.conn.service.AccountService
import eu.cyrotix.conn.service.PrepaidService
import eu.cyrotix.domain.models.PaymentMethod
import eu.cyrotix.domain.models.PrepaidBalance
import eu.cyrotix.domain.models.PrepaidConfiguration
import eu.cyrotix.domain.repos.PrepaidRepository
import io.reactivex.Completable
import io.reactivex.Single

internal class PrepaidRepositoryImpl constructor(
        private val accountService: AccountService,
        private val prepaidService: PrepaidService
) : PrepaidRepository {

    override fun getPrepaidConfigurations(): Single<List<PrepaidConfiguration>> {
        return prepaidService.getAvailablePrepaid()
    }

    /**
     * A top-up always pays by ESPAGO against a stored payment profile, and confirmed is forwarded
     * unchanged.
     */
    override fun topUpPrepaid(prepaidId: String, profileId: String, paymentProfileId: String, confirmed: Boolean): Completable {
        return prepaidService.buyPrepaid(
                prepaidId,
                profileId,
                PaymentMethod.ESPAGO,
                paymentProfileId,
                confirmed
        )
    }

    /**
     * Account creation always pays by TPAY with no payment profile. The String returned is what
     * the pay-by-link of the reply.
     */
    override fun createPrepaidAccount(prepaidId: String, profileId: String, confirmed: Boolean): Single<String> {
        return prepaidService.buyPrepaidTpay(
                prepaidId,
                profileId,
                PaymentMethod.TPAY,
                confirmed
        ).map { it.decodedMessage(BuyByTpayResponse::class.java).pbl }
    }

    override fun getAccountBalances(): Single<PrepaidBalance> {
        return accountService.getAccountBalances()
    }

}
