/*
 * Handles bundle-charge broadcasts for a HomeFragment: a success first asks its view model to
 * recheck active bundles. It then stops refreshing on the first BundleFragment in the home nav
 * host. Success also refreshes it, and success or failure shows a closable dialog built from the
 * TITLE and BODY extras.
 */
package eu.cyrotix.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.ui.R
import eu.cyrotix.ui.bundle.BundleFragment

class HomeFragmentBundleBuyReceiver(private val homeFragment: HomeFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == PushAction.BUNDLE_CHARGE_SUCCESS.toString()) {
            homeFragment.viewModel.checkActiveBundles()
        }
        // The non-null cast throws if R.id.homeNavHost is missing or is not a NavHostFragment.
        val navHost =
            homeFragment.childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment
        val fragments = navHost.childFragmentManager
            .fragments
            .filterIsInstance<BundleFragment>()
        // With no BundleFragment shown this is null, so the safe calls below do nothing.
        val fragment = (fragments.firstOrNull())
        fragment?.viewModel?.stopRefreshing()
        val errorButtonText = R.string.common_close
        // Missing extras become empty strings; other actions only stop refreshing.
        if (intent.action == PushAction.BUNDLE_CHARGE_SUCCESS.toString()) {
            fragment?.viewModel?.refresh()
            fragment?.viewModel?.showErrorMessage(
                intent.extras?.getString("BODY") ?: "",
                intent.extras?.getString("TITLE") ?: "",
                positiveButtonTextRes = errorButtonText,
                cancelable = true,
            )
        } else if (intent.action == PushAction.BUNDLE_CHARGE_FAILED.toString()) {
            fragment?.viewModel?.stopRefreshing()
            fragment?.viewModel?.showErrorMessage(
                intent.extras?.getString("BODY") ?: "",
                intent.extras?.getString("TITLE") ?: "",
                positiveButtonTextRes = errorButtonText,
                cancelable = true,
            )
        }
    }
}
