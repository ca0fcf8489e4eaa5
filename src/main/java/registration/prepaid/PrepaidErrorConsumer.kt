/*
 * Passes an Rx error, cast to Throwable, to the view model's handleBuyError together with the
 * product captured at construction; every kind value takes this same path.
 */
package registration.prepaid

import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidViewModel

import io.reactivex.functions.Consumer

class PrepaidErrorConsumer(val viewModel: RegisterPrepaidViewModel, val product: PaymentDetails, val kind: Int) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when(kind) {
            0 -> { viewModel.run { handleBuyError(it as Throwable, product) } }
            else -> { viewModel.run { handleBuyError(it as Throwable, product) } }
        }
    }

}
