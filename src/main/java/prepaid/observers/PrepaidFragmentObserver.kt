/*
 * Dispatches LiveData values to a prepaid fragment, and each instance is bound to one Kind that
 * fixes the value type it expects. The five SHOW_* kinds cast the value to Long and pass it to
 * showAmount with the matching binding view. The list and flag kinds replace adapter state and
 * redraw it, and PAYMENT_STARTED forwards a Boolean. A value of the wrong type throws
 * ClassCastException.
 */
package prepaid.observers

import androidx.lifecycle.Observer
import eu.cyrotix.domain.models.PrepaidConfiguration
import eu.cyrotix.ui.prepaid.PrepaidFragment

class PrepaidFragmentObserver(
        val fragment: PrepaidFragment,
        val kind: Kind
) : Observer<Any> {
    /**
     * The list cast is unchecked, so element types are not verified here and a wrong element type
     * fails only later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any) {
        when (kind) {
            Kind.SHOW_TOTAL -> fragment.showAmount(t as Long, fragment.binding.prepaidTotal)
            Kind.SHOW_PREPAID -> fragment.showAmount(t as Long, fragment.binding.prepaidPrepaid)
            Kind.SHOW_BONUS -> fragment.showAmount(t as Long, fragment.binding.prepaidBonus)
            Kind.SHOW_DEBT -> fragment.showAmount(t as Long, fragment.binding.prepaidDebt)
            Kind.SHOW_EXCESS -> fragment.showAmount(t as Long, fragment.binding.prepaidExcess)
            Kind.PREPAID_CONFIGURATIONS -> {
                fragment.adapter.configurations = t as List<PrepaidConfiguration>
                // The whole list is redrawn because the adapter is not told which rows changed.
                fragment.adapter.notifyDataSetChanged()
            }
            Kind.BUY_ENABLED -> {
                fragment.adapter.buyEnabled = t as Boolean
                // buyEnabled applies to the whole adapter, so every row is rebound to reflect it.
                fragment.adapter.notifyDataSetChanged()
            }
            Kind.PAYMENT_STARTED -> fragment.onPaymentStarted(t as Boolean)
        }
    }

    enum class Kind {
        SHOW_TOTAL,
        SHOW_PREPAID,
        SHOW_BONUS,
        SHOW_DEBT,
        SHOW_EXCESS,
        PREPAID_CONFIGURATIONS,
        BUY_ENABLED,
        PAYMENT_STARTED
    }
}
