/*
 * Rx error consumer that casts each emitted item to Throwable and passes it, with the fixed bundle
 * payment details, to handleBuyError. Both kind branches make the same call.
 */
package listeners

import eu.cyrotix.ui.bundle.BundleViewModel
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import io.reactivex.functions.Consumer

class PaymentErrorConsumer(
    private val viewModel: BundleViewModel,
    private val paymentDetails: PaymentDetails.Bundle,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(data: Any) {
        when (kind) {
            0 -> viewModel.handleBuyError(data as Throwable, paymentDetails)
            else -> viewModel.handleBuyError(data as Throwable, paymentDetails)
        }
    }
}
