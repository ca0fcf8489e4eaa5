/*
 * LiveData observer for SubscriptionDialog whose kind picks the reaction: it shows a price,
 * dismisses the dialog, or wraps a String in TPayPayment and hands it to the dispatcher.
 */
package subscription.callbacks

import androidx.lifecycle.Observer
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.DialogSubscriptionBinding
import eu.cyrotix.ui.subscription.SubscriptionDefinitionViewModel
import eu.cyrotix.ui.subscription.SubscriptionDialog
import eu.cyrotix.ui.tpay.TPayPayment

class SubscriptionDialogObserver(
    val dialog: SubscriptionDialog,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (this.kind) {
            0 -> {
                // The Long is read in hundredths: 1500 gives 15.0 and the whole-number string with
                // "15", while 1499 gives 14.99 and the decimal format.
                val f = (t as Long) / 100.0f
                (this.dialog.binding as DialogSubscriptionBinding).startingPriceText.setText(
                    // whole amounts are shown without decimals
                    if (f % 1.0 == 0.0) {
                        this.dialog.getString(R.string.subscription_string_price_per_week, f.toInt().toString())
                    } else {
                        this.dialog.getString(R.string.subscription_price_per_week, f)
                    },
                )
            }
            // Kind 1 ignores the value, so any change dismisses the dialog.
            1 -> {
                this.dialog.dismiss()
            }
            else -> {
                (this.dialog.viewModel as SubscriptionDefinitionViewModel).dispatcher
                    .toTPayPayment(TPayPayment((t as String)))
            }
        }
    }
}
