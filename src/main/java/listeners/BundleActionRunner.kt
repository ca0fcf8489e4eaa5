/*
 * Rx completion action for BundleViewModel whose behavior is chosen by kind: 0 clears the
 * rental-pending flag and 1 clears the payment-pending flag, both then observe user status again,
 * and any other kind marks a bundle as active.
 */
package listeners

import eu.cyrotix.ui.bundle.BundleViewModel
import io.reactivex.functions.Action

class BundleActionRunner(
    private val viewModel: BundleViewModel,
    private val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                viewModel.rentalPendingData.value = false
                viewModel.observeUserStatus()
            }
            1 -> {
                viewModel.paymentPendingData.value = false
                viewModel.observeUserStatus()
            }
            else -> {
                viewModel.activeBundleData.value = true
            }
        }
    }
}
