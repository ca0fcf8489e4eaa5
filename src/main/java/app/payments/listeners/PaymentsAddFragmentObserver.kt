/*
 * Routes LiveData values into the add-payment fragment. The constructor's type picks the action: 0
 * sets the selected card id, 1 replaces the adapter's profiles, and any other value finishes with
 * a result.
 */
package app.payments.listeners

import androidx.lifecycle.Observer
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.ui.profile.payment.add.PaymentsAddFragment

class PaymentsAddFragmentObserver(
        val fragment: PaymentsAddFragment,
        val type: Int
) : Observer<Any> {

    override fun onChanged(o: Any) {
        when(type) {
            0 -> fragment.setSelectedCardId(o as String)
            1 -> {
                fragment.adapter.items = o as List<PaymentProfile>
                // The whole list is swapped at once, so every row is redrawn rather than diffed.
                fragment.adapter.notifyDataSetChanged()
            }
            2 -> fragment.finishWithResult()
            else -> {
                fragment.finishWithResult()
            }
        }
    }
}
