/*
 * Rx error consumer that casts the emitted value to Throwable and hands it to the view model's
 * handleBuyError, together with the stored subscription payment details; every kind makes the same
 * call.
 */
package subscription.callbacks

import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.subscription.SubscriptionDefinitionViewModel
import io.reactivex.functions.Consumer

class PaymentErrorConsumer(
    val viewModel: SubscriptionDefinitionViewModel,
    val paymentDetails: PaymentDetails.Subscription,
    val kind: Int,
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (this.kind) {
            0 -> this.viewModel.handleBuyError(t as Throwable, this.paymentDetails)
            else -> this.viewModel.handleBuyError(t as Throwable, this.paymentDetails)
        }
    }
}
