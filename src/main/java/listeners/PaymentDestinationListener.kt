/*
 * Navigation listener that starts a bundle purchase once navigation reaches the home destination.
 * It then unregisters the fragment's stored listener from the activity's main nav host controller.
 */
package listeners

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import eu.cyrotix.ui.R
import eu.cyrotix.ui.bundle.BundleFragment
import eu.cyrotix.ui.profile.chooser.PaymentDetails

class PaymentDestinationListener(
    private val fragment: BundleFragment,
    private val paymentDetails: PaymentDetails.Bundle,
    private val activity: FragmentActivity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == R.id.homeFragment) {
            // The purchase starts before the removal. Other destinations are ignored, so the
            // listener stays registered until home is reached.
            fragment.viewModel.purchase(paymentDetails)
            // Uses the controller found by the mainNavHost view ID in the activity, not the
            // fragment's own controller.
            fragment.destinationListener?.let { destinationListener ->
                Navigation.findNavController(
                    activity,
                    R.id.mainNavHost
                ).removeOnDestinationChangedListener(destinationListener)
            }
        }
    }
}
