/*
 * Rx error consumer that passes the Throwable, together with the PaymentDetails captured at
 * construction, to handleBuyError, so the failing purchase is known.
 */
package prepaid.observers

import eu.cyrotix.ui.prepaid.PrepaidViewModel
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import io.reactivex.functions.Consumer

class PrepaidPaymentErrorConsumer(
        val viewModel: PrepaidViewModel,
        val product: PaymentDetails,
        val kind: Kind
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            Kind.PREPAID_PAYMENT_ERROR -> viewModel.handleBuyError(t as Throwable, product)
        }
    }

    enum class Kind { PREPAID_PAYMENT_ERROR }
}
