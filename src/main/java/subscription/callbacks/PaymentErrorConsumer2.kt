/*
 * Rx consumer that passes a failed purchase's Throwable to the view model's buy-error handler,
 * together with the subscription payment details fixed at construction.
 */
package subscription.callbacks

import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.subscription.SubscriptionViewModel
import io.reactivex.functions.Consumer

class PaymentErrorConsumer2(
    private val viewModel: SubscriptionViewModel,
    private val paymentDetails: PaymentDetails.Subscription,
    private val index: Int
) : Consumer<Any> {
    override fun accept(it: Any?) {
        when (index) {
            // For any index, a Throwable reaches handleBuyError, and any other value, null
            // included, is dropped.
            0 -> viewModel.handleBuyError(it as? Throwable ?: return, paymentDetails)
            else -> viewModel.handleBuyError(it as? Throwable ?: return, paymentDetails)
        }
    }
}
