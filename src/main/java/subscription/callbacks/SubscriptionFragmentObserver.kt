/*
 * LiveData observer that renders SubscriptionFragment state, with kind choosing which value it
 * receives: a Subscription, a SubscriptionInfoType, a SubscriptionDefinition, or a Boolean for
 * updateView. Info types drive the subtitle and the cancelled-info row, and definitions fill the
 * advantage text with a weekly price.
 */
package subscription.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.domain.models.SubscriptionDefinition
import eu.cyrotix.ui.databinding.FragmentSubscriptionBinding
import eu.cyrotix.ui.subscription.SubscriptionFragment
import eu.cyrotix.ui.subscription.SubscriptionInfoType
import eu.cyrotix.ui.subscription.SubscriptionViewModel
import kotlin.NoWhenBranchMatchedException

class SubscriptionFragmentObserver(
    val fragment: SubscriptionFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (this.kind) {
            0 -> {
                val subscription = t as Subscription?
                if (subscription?.validTo != null) {
                    fragment.showSubscription(subscription)
                    return
                }
            }

            1 -> {
                val subscriptionInfoType = t as SubscriptionInfoType?
                val textView: TextView = (fragment.binding as FragmentSubscriptionBinding).subtitleText
                // Each of the three info types maps to its own string; a null value falls to the
                // else branch and throws NoWhenBranchMatchedException.
                val textResId =
                    when (subscriptionInfoType) {
                        SubscriptionInfoType.RENTAL_IN_PROGRESS -> R.string.error_subscription_purchase_failed_due_to_active_rental_subtitle
                        SubscriptionInfoType.REVOKE_INFO -> R.string.subscription_no_auto_charge_info
                        SubscriptionInfoType.RENEWED_INFO -> R.string.subscription_auto_charge_info
                        else -> throw NoWhenBranchMatchedException()
                    }
                textView.setText(fragment.context?.getString(textResId))
                val textView2: TextView = (fragment.binding as FragmentSubscriptionBinding).subscriptionCancelledInfo
                // The cancelled-info row shows only for REVOKE_INFO and is hidden for the other
                // two types.
                textView2.setVisible(subscriptionInfoType == SubscriptionInfoType.REVOKE_INFO)
                return
            }

            2 -> {
                val subscriptionDefinition = t as SubscriptionDefinition?
                if (subscriptionDefinition != null && (fragment.viewModel as SubscriptionViewModel).subscription.getValue() == null) {
                    // gross is in hundredths: 2000 shows as 20 through the whole-number string,
                    // and 1999 as 19.99 through the decimal one.
                    val f = (subscriptionDefinition.gross / 100.0f)
                    (fragment.binding
                            as FragmentSubscriptionBinding).advantageTwoText.setText(
                        // whole amounts are shown without decimals
                        if (f % 1.0 == 0.0) {
                            fragment.getString(R.string.subscription_string_price_per_week, f.toInt())
                        } else {
                            fragment.getString(R.string.subscription_price_per_week, f)
                        },
                    )
                    return
                } else if (subscriptionDefinition == null) {
                    (fragment.binding as FragmentSubscriptionBinding).advantageTwoText.setText(
                        fragment.getString(R.string.subscription_available_soon),
                    )
                    return
                }
            }

            else -> {
                fragment.updateView((t as Boolean))
            }
        }
    }
}
