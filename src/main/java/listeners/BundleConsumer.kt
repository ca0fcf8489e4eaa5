/*
 * Rx Consumer that writes results into BundleViewModel's LiveData fields, with kind choosing how
 * the untyped data is cast and applied. Branches cover bundle definitions, the rental and payment
 * pending flags, user status, and two bundle-list loads. Setting a pending flag recomputes whether
 * buying is allowed, and clearing one observes user status again. The bundle-list branches unwrap
 * a Result and show an error with a matching retry on failure. The casts are unchecked, so each
 * caller must pair a kind with the data type its branch expects.
 */
package listeners

import eu.cyrotix.base.ui.utils.Event
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.BundleDefinition
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.ui.bundle.BundleViewModel
import eu.cyrotix.ui.bundle.CheckActiveBundlesRetry
import eu.cyrotix.ui.bundle.RefreshRetry
import io.reactivex.functions.Consumer

class BundleConsumer(
    private val viewModel: BundleViewModel,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(data: Any) {
        when (kind) {
            0 -> {
                viewModel.bundleDefinitionsData.value =
                    data as List<BundleDefinition>
                viewModel.checkActiveBundles()
                // When currentStatus is null the let is skipped and the elvis falls back to
                // observing user status, so canBuy is updated later.
                viewModel.checkUserStatusUseCase.currentStatus?.let(viewModel::updateCanBuy)
                    ?: viewModel.observeUserStatus()
            }
            1 -> {
                viewModel.rentalPendingData.value = true
                // Unlike kind 0, currentStatus is passed as it is here, possibly null.
                viewModel.updateCanBuy(viewModel.checkUserStatusUseCase.currentStatus)
            }
            2 -> {
                viewModel.rentalPendingData.value = false
                viewModel.observeUserStatus()
            }
            4 -> {
                viewModel.paymentPendingData.value = true
                viewModel.updateCanBuy(viewModel.checkUserStatusUseCase.currentStatus)
            }
            5 -> {
                viewModel.paymentPendingData.value = false
                viewModel.observeUserStatus()
            }
            // Kind 6 expects a UserStatus and forwards only its status field.
            6 -> viewModel.updateCanBuy((data as UserStatus).status)
            3 -> {
                // The refreshing flag is cleared before the Result is inspected, so it resets on
                // both success and failure.
                viewModel.refreshing.value = false
                val safeValue2 = (data as Result<*>)
                val bundleList = safeValue2.getOrNull()
                val safeValue = safeValue2.exceptionOrNull()
                if (safeValue == null) {
                    val bundles = bundleList as List<Bundle>
                    // Example: definitions with ids A and B and bundles [A] set loadingData to
                    // true. Bundles [A, B], an empty list or null definitions give false.
                    viewModel.bundlesData.value = bundles
                    // set when some bundle definition has no matching bundle
                    viewModel.loadingData.value =
                        bundles.isNotEmpty() && viewModel.bundleDefinitionsData.value.let { definitions -> definitions != null && definitions.any { definition -> bundles.none { it.bundleId == definition.bundleId } } }
                } else {
                    // On failure bundlesData keeps its previous value, and RefreshRetry repeats
                    // the refresh.
                    viewModel.showError(safeValue, RefreshRetry(viewModel), null)
                }
            }
            7 -> {
                // Kind 7 mirrors kind 3, but it clears the loading flag instead of refreshing and
                // retries through CheckActiveBundlesRetry.
                viewModel.loading.value = false
                val safeValue2 = (data as Result<*>)
                val bundleList = safeValue2.getOrNull()
                val safeValue = safeValue2.exceptionOrNull()
                if (safeValue == null) {
                    val bundles = bundleList as List<Bundle>
                    viewModel.bundlesData.value = bundles
                    // set when some bundle definition has no matching bundle
                    viewModel.loadingData.value =
                        bundles.isNotEmpty() && viewModel.bundleDefinitionsData.value.let { definitions -> definitions != null && definitions.any { definition -> bundles.none { it.bundleId == definition.bundleId } } }
                } else {
                    viewModel.showError(safeValue, CheckActiveBundlesRetry(viewModel), null)
                }
            }
            else -> {
                // Every remaining kind expects a String. It stops refreshing and posts the message
                // as a one-shot Event; postValue, unlike the value setters above, may be called
                // from any thread.
                val message = data as String
                viewModel.refreshing.value = false
                viewModel.errorData.postValue(Event(message))
            }
        }
    }
}
