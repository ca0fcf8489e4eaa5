/*
 * Reads prepaid configurations and balances, tops up a prepaid account and creates a new one. Both
 * writes take a confirmed flag; creation emits a string, while top-up reports only completion.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.PrepaidBalance
import eu.cyrotix.domain.models.PrepaidConfiguration

import io.reactivex.Completable
import io.reactivex.Single

interface PrepaidRepository {
    fun getPrepaidConfigurations(): Single<List<PrepaidConfiguration>>
    fun getAccountBalances(): Single<PrepaidBalance>
    fun topUpPrepaid(
        prepaidId: String,
        profileId: String,
        paymentProfileId: String,
        confirmed: Boolean
    ): Completable
    fun createPrepaidAccount(
        prepaidId: String,
        profileId: String,
        confirmed: Boolean
    ): Single<String>
}
