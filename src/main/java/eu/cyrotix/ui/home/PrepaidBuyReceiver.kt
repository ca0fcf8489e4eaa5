/*
 * Receives prepaid charge broadcasts for the home screen and passes the result to the prepaid
 * screen, if one is among the fragments of the home navigation host. On success it logs a
 * promotion purchase event, refreshes, shows the pushed message and may register a destination
 * listener on the home fragment. On failure it stops refreshing and shows the message. Nothing
 * happens when no prepaid screen is found.
 */
package eu.cyrotix.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.ktx.logEvent
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.ui.R
import eu.cyrotix.ui.prepaid.PrepaidFragment

class PrepaidBuyReceiver(val homeFragment: HomeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Forward the charge result to the prepaid screen shown in the home navigation host
        val prepaidFragment = (homeFragment.childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<PrepaidFragment>().firstOrNull()
        // Loading is cleared for any action, including one that matches neither branch below.
        prepaidFragment?.let {
            it.viewModel.loading.value = false
            if (intent.action == PushAction.PREPAID_CHARGE_SUCCESS.toString()) {
                it.viewModel.selectedConfiguration?.let { selectedConfiguration ->
                    it.viewModel.analytics.logEvent("promotion_buy_prepayment") {
                        // The amount is logged divided by 100, and the event is logged only when a
                        // configuration is selected.
                        param("value", selectedConfiguration.amount.div(100))
                        param("currency", "PLN")
                        param("item_name", selectedConfiguration.displayName)
                    }
                }
                it.viewModel.refresh()
                // A missing BODY or TITLE extra becomes an empty string.
                it.viewModel.showErrorMessage(
                    intent.extras?.getString("BODY") ?: "", intent.extras?.getString("TITLE") ?: "",
                    positiveButtonTextRes = R.string.common_close
                )

                val createReview = it.viewModel.reviewRepository.shouldShowReview()
                // The flag on the fragment keeps the listener from being set up more than once per
                // fragment instance, even after several successful charges.
                if(createReview && !it.prepaidBoughtAndNotifiedParent) {
                    val homeFragment = it.parentFragment?.parentFragment as? HomeFragment
                    homeFragment?.setupDestinationListener(R.id.prepaidFragment)
                    it.prepaidBoughtAndNotifiedParent = true
                }
            } else if (intent.action == PushAction.PREPAID_CHARGE_FAILED.toString()) {
                it.viewModel.stopRefreshing()
                it.viewModel.showErrorMessage(
                    intent.extras?.getString("BODY") ?: "", intent.extras?.getString("TITLE") ?: "",
                    positiveButtonTextRes = R.string.common_close
                )
            }
        }
    }
}
