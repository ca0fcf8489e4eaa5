/*
 * Activates, purchases and lists bundles and their definitions. Purchasing emits a string, while
 * activation reports only completion or error.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.BundleDefinition

import io.reactivex.Completable
import io.reactivex.Single

interface BundleRepository {
    fun activateBundle(profileId: String, bundleDefinitionId: String, paymentProfileId: String): Completable
    fun getBundleDefinitions(): Single<List<BundleDefinition>>
    fun purchaseBundle(profileId: String, bundleDefinitionId: String, paymentProfileId: String):Single<String>
    fun getBundles(): Single<List<Bundle>>
}
