/*
 * Feeds CheckActiveBundlesUseCase a fake repository whose getBundles returns a fixed Single, and
 * reads the value observeBundles holds right after the call, with silent set either way. The value
 * is read at once, so the tests expect the result to be published before observeBundles returns.
 */
package eu.cyrotix.domain.usecases

import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.repos.BundleRepository
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckActiveBundlesUseCaseTest {

    private class FakeBundles(val result: Single<List<Bundle>>) : BundleRepository {
        override fun getBundles() = result
        override fun activateBundle(profileId: String, bundleDefinitionId: String, paymentProfileId: String) = TODO()
        override fun getBundleDefinitions() = TODO()
        override fun purchaseBundle(profileId: String, bundleDefinitionId: String, paymentProfileId: String) = TODO()
    }

    /**
     * This reads the current value of what observeBundles returns, which is null if nothing has
     * been published yet.
     */
    private fun lastResult(result: Single<List<Bundle>>, silent: Boolean) =
        CheckActiveBundlesUseCase(FakeBundles(result)).observeBundles(silent).value

    @Test
    fun loadedBundlesArePublished() {
        assertEquals(Result.success(emptyList<Bundle>()), lastResult(Single.just(emptyList()), silent = false))
    }

    @Test
    fun silentLoadPublishesOnly404AsFailure() {
        // With silent set, a 404 is the one error that still arrives as a failed Result.
        val notFound = lastResult(Single.error(TransportError(httpCode = 404)), silent = true)
        assertTrue(notFound!!.isFailure)
        // Any other error is published as an empty list.
        assertEquals(Result.success(emptyList<Bundle>()), lastResult(Single.error(TransportError(httpCode = 500)), silent = true))
    }

    @Test
    fun nonSilentLoadPublishesTheError() {
        // The same 404 as above, but without silent mode it is published as a failure.
        val useCase = CheckActiveBundlesUseCase(FakeBundles(Single.error(TransportError(httpCode = 404))))
        assertTrue(useCase.observeBundles(false).value!!.isFailure)
    }
}
