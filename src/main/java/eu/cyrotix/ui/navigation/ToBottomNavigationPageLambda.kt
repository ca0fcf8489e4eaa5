/*
 * Opens a bottom-navigation page by writing its id, and an optional payment flag, into the home
 * entry's saved state and then popping back to home. Nothing happens when
 * navigateSafely(R.id.homeFragment) returns false.
 */
package eu.cyrotix.ui.navigation

import androidx.navigation.NavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.utils.navigateSafely

internal class ToBottomNavigationPageLambda(
    private val page: Int,
    private val isTpayPaymentSuccess: Boolean?
) : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        if (navController.navigateSafely(R.id.homeFragment)) {
            navController.apply {
                getBackStackEntry(R.id.homeFragment).savedStateHandle.also {
                    it.set("NAVIGATE_TO_BOTTOM_NAV_PAGE", page)
                    // A null flag writes nothing, so any earlier value under this key stays in the
                    // handle.
                    isTpayPaymentSuccess?.let { tPaySuccess ->
                        it.set("IS_TPAY_PAYMENT_SUCCESS", tPaySuccess)
                    }
                }
                // With inclusive false, everything above homeFragment is removed and homeFragment
                // becomes the current destination.
                popBackStack(R.id.homeFragment, false)
            }
        }
    }
}
