/*
 * Receives subscription charge broadcasts and, on success, first re-runs the home view model's
 * subscription check. If the subscription screen is in the home navigation host, it clears that
 * screen's loading state. On success it then re-observes the status, may register a destination
 * listener and navigates to the success screen; on failure it stops refreshing and shows the
 * pushed message.
 */
package eu.cyrotix.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.ui.R
import eu.cyrotix.ui.subscription.SubscriptionFragment

class SubscriptionBuyReceiver(val homeFragment: HomeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == PushAction.SUBSCRIPTION_CHARGE_SUCCESS.toString()) {
            // This runs before the fragment lookup, so the home flag updates even when the
            // subscription screen is not shown.
            homeFragment.viewModel.checkSubscription()
        }

        // Forward the charge result to the subscription screen shown in the home navigation host
        val subscriptionFragment = (homeFragment.childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().firstOrNull()
        subscriptionFragment?.let {
            it.viewModel.loading.value = false
            if (intent.action == PushAction.SUBSCRIPTION_CHARGE_SUCCESS.toString()) {
                it.viewModel.observeSubscriptionStatus(true)

                val createReview = it.viewModel.reviewRepository.shouldShowReview()
                // Unlike the prepaid receiver, there is no once-only flag here, so every
                // successful charge may set up the listener again.
                if(createReview) {
                    val homeFragment = it.parentFragment?.parentFragment as? HomeFragment
                    homeFragment?.setupDestinationListener(R.id.subscriptionFragment)
                }

                it.viewModel.dispatcher.toSubscriptionSuccess()
            } else if (intent.action == PushAction.SUBSCRIPTION_CHARGE_FAILED.toString()) {
                it.viewModel.stopRefreshing()
                it.viewModel.showErrorMessage(
                    intent.extras?.getString("BODY") ?: "", intent.extras?.getString("TITLE") ?: "",
                    positiveButtonTextRes = R.string.common_close
                )
            }
        }
    }
}
