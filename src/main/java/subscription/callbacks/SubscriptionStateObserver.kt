/*
 * Keeps SubscriptionViewModel's derived state current: kinds 0 to 2 recompute mediatorInfoType,
 * and kinds 3 and 4 recompute mutableActionVisible. Each kind receives one input's new value as t
 * and reads the other inputs from the view model's current values. The info type follows one
 * priority: loading gives RENTAL_IN_PROGRESS; otherwise a false resign flag with a subscription
 * present gives REVOKE_INFO; anything else gives RENEWED_INFO.
 */
package subscription.callbacks

import androidx.lifecycle.Observer
import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.ui.subscription.SubscriptionInfoType
import eu.cyrotix.ui.subscription.SubscriptionViewModel

class SubscriptionStateObserver(
    val viewModel: SubscriptionViewModel,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (this.kind) {
            0 -> {
                val booleanValue = t as Boolean
                this.viewModel.mediatorInfoType.setValue(
                    when {
                        this.viewModel.mutableLoading.getValue() == true ->
                            SubscriptionInfoType.RENTAL_IN_PROGRESS

                        !booleanValue && this.viewModel.mutableSubscription.getValue() != null ->
                            SubscriptionInfoType.REVOKE_INFO

                        else -> SubscriptionInfoType.RENEWED_INFO
                    },
                )
            }
            1 -> {
                val subscription = t as Subscription?
                this.viewModel.mediatorInfoType.setValue(
                    if (this.viewModel.mutableLoading.getValue() != true) {
                        // A null canResign counts like true here, so while canResign is unset the
                        // result is RENEWED_INFO even when a subscription exists.
                        if (this.viewModel.mutableCanResign.getValue() != false || subscription == null) {
                            SubscriptionInfoType.RENEWED_INFO
                        } else {
                            SubscriptionInfoType.REVOKE_INFO
                        }
                    } else {
                        SubscriptionInfoType.RENTAL_IN_PROGRESS
                    },
                )
            }

            2 -> {
                val booleanValue2 = t as Boolean
                this.viewModel.mediatorInfoType.setValue(
                    when {
                        booleanValue2 ->
                            SubscriptionInfoType.RENTAL_IN_PROGRESS

                        this.viewModel.mutableCanResign.getValue() == false && this.viewModel.mutableSubscription.getValue() != null ->
                            SubscriptionInfoType.REVOKE_INFO

                        else -> SubscriptionInfoType.RENEWED_INFO
                    },
                )
            }

            // Null view-model values count as neither true nor false here: a null loading keeps
            // the action hidden, and so does a null canResign in the next branch.
            3 -> this.viewModel.mutableActionVisible.setValue(
                t as Boolean &&
                    this.viewModel.mutableLoading.getValue() == false,
            )

            else -> this.viewModel.mutableActionVisible.setValue(
                !(t as Boolean) &&
                    this.viewModel.mutableCanResign.getValue() == true,
            )
        }
    }
}
