/*
 * Fetches bundle definitions and active bundles and gives each one a group icon taken from the car
 * metamodels. The first metamodel Result is combined with the bundle call through zip, so neither
 * list is returned until both calls succeed. Purchases go to the account service with a fixed
 * payment method: ESPAGO completes without a value, and TPAY returns a field decoded from the
 * response message.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.base.conn.utils.PageableUtils
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.conn.service.AccountService
import eu.cyrotix.conn.service.RentalService
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.BundleDefinition
import eu.cyrotix.domain.models.BuyByTpayResponse
import eu.cyrotix.domain.models.PaymentMethod
import eu.cyrotix.domain.repos.BundleRepository
import io.reactivex.Completable
import io.reactivex.Single

class BundleRepositoryImpl(
    private val rentalService: RentalService,
    private val accountService: AccountService,
    private val getMetamodelsUseCase: GetMetamodelsUseCase
) :
    BundleRepository {

    /**
     * firstOrError takes only the first metamodel emission and fails if the stream ends without
     * one.
     */
    override fun getBundleDefinitions(): Single<List<BundleDefinition>> {
        return Single.zip(
            getMetamodelsUseCase.observeMetamodels().firstOrError(),
            rentalService.getBundles()
        ) { models, definitions ->
            // The icon comes first from a metamodel whose id is in the bundle, then from a group
            // whose id is; if neither matches it is null. A failed Result fails the stream.
            val metamodels = models.getOrThrow()
            // onEach changes the bundles in place and returns the same list.
            definitions.onEach { bundle ->
                bundle.icon = (metamodels.find { bundle.carMetaModelBundle.contains(it.id) }?.group
                    ?: metamodels.map { it.group }.find { bundle.carMetaModelBundle.contains(it.id) })?.groupIconUrl
            }
        }
    }

    override fun activateBundle(
        versionId: String,
        profileId: String,
        paymentProfileId: String
    ): Completable {
        return accountService.buyBundle(versionId, profileId, paymentProfileId, PaymentMethod.ESPAGO)
    }

    override fun purchaseBundle(
        versionId: String,
        profileId: String,
        paymentProfileId: String
    ): Single<String> {
        // The returned string is the pbl field of the decoded BuyByTpayResponse.
        return accountService.buyBundleTpay(
            versionId,
            profileId,
            paymentProfileId,
            PaymentMethod.TPAY
        ).map { it.decodedMessage(BuyByTpayResponse::class.java).pbl }
    }

    /**
     * fetchAllPages gets 100 and 0 together with a lambda that turns a size and a page into a
     * getActiveBundles call, so the active bundles are collected over several requests before the
     * zip combines them.
     */
    override fun getBundles(): Single<List<Bundle>> {
        return Single.zip(
            getMetamodelsUseCase.observeMetamodels().firstOrError(),
            PageableUtils.fetchAllPages(
                100,
                0
            ) { size, page -> accountService.getActiveBundles(size, page) }
        ) { models, bundles ->
            // Same icon lookup as for the definitions.
            val metamodels = models.getOrThrow()
            bundles.onEach { bundle ->
                bundle.icon = (metamodels.find { bundle.carMetaModelBundle.contains(it.id) }?.group
                    ?: metamodels.map { it.group }.find { bundle.carMetaModelBundle.contains(it.id) })?.groupIconUrl
            }
        }
    }

}
