package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.PrepaidBalance
import eu.cyrotix.domain.models.PrepaidConfiguration

import io.reactivex.Completable
import io.reactivex.Single

interface PrepaidRepository {
    fun getPrepaidConfigurations(): Single<List<PrepaidConfiguration>>
    fun getAccountBalances(): Single<PrepaidBalance>
    /**
     * Amount is a String rather than a numeric type, both here and in createPrepaidAccount.
     */
    fun topUpPrepaid(
        accountId: String,
        paymentMethodId: String,
        amount: String,
        isAutoTopUp: Boolean
    ): Completable
    fun createPrepaidAccount(
        paymentMethodId: String,
        amount: String,
        isAutoTopUp: Boolean
    ): Single<String>
}
