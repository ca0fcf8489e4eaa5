/*
 * Rx completion action for SubscriptionViewModel whose kind picks the follow-up once an operation
 * finishes. It either clears loading and rechecks user status, reloads the subscription, sets
 * mutableCanResign and resumes status observation, or re-enables the view and logs an analytics
 * event.
 */
package subscription.callbacks

import eu.cyrotix.ui.subscription.SubscriptionViewModel
import io.reactivex.functions.Action
import app.ui.images.call

class SubscriptionViewModelAction(
    val viewModel: SubscriptionViewModel,
    val kind: Int,
) : Action {

    override fun run() {
        when (this.kind) {
            0 -> {
                // setValue notifies observers at once, so state derived from loading updates
                // before checkUserStatus runs.
                this.viewModel.mutableLoading.setValue(false)
                this.viewModel.checkUserStatus()
                this.viewModel.actionCompleted.call()
            }
            1 -> {
                this.viewModel.refreshing.setValue(false)
                this.viewModel.checkSubscriptionUseCase.loadSubscription()
            }
            2 -> {
                this.viewModel.mutableCanResign.setValue(true)
                this.viewModel.refreshing.setValue(false)
                this.viewModel.observeSubscriptionStatus(false)
            }
            else -> {
                this.viewModel.mutableIsEnabled.setValue(true)
                this.viewModel.analytics.logEvent("buy_panvip", null)
            }
        }
    }
}
