package app.debt.callbacks

import android.content.IntentFilter
import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.ui.debt.DebtListFragment

/**
 * Observer for DebtListFragment:
 *   kind 0 — hands the invoice list to the fragment
 *   other — registers the payment callback receiver when the value turns true
 *           and unregisters it when it turns false
 *
 * fragment: DebtListFragment
 */
class DebtListObserver(
    val fragment: DebtListFragment,
    val kind: Int
) : Observer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        when (kind) {
            // the element type is the one updateInvoices expects
            0 -> fragment.onInvoicesLiveDataChange(value as List<Nothing>)
            else -> {
                val online = value as Boolean
                // The receiverRegistered flag makes repeated equal values a no-op, so the receiver
                // is never registered twice and never unregistered while not registered;
                // unregisterReceiver throws IllegalArgumentException for an unknown receiver.
                if (online && !fragment.receiverRegistered) {
                    // The flag is set before registering and cleared before unregistering.
                    fragment.receiverRegistered = true
                    fragment.requireContext()
                        .registerReceiver(
                            fragment.tpayRedirectReceiver,
                            IntentFilter().apply {
                                // The action is the enum constant's name, so a matching broadcast
                                // must carry exactly that string.
                                addAction(PushAction.DOCUMENT_PAY_CALLBACK_PBL.name)
                            }
                        )
                } else if (!online && fragment.receiverRegistered) {
                    fragment.receiverRegistered = false
                    fragment.requireContext()
                        .unregisterReceiver(fragment.tpayRedirectReceiver)
                }
            }
        }
    }
}
