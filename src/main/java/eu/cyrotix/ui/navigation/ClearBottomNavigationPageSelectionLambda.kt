/*
 * Clears the bottom-navigation page choice by storing -1 in the home back stack entry's saved
 * state, but only when navigateSafely(R.id.homeFragment) returns true. Unlike
 * ToBottomNavigationPageLambda, it neither pops the back stack nor touches the payment flag.
 */
package eu.cyrotix.ui.navigation

import androidx.navigation.NavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.utils.navigateSafely

internal object ClearBottomNavigationPageSelectionLambda : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        if (navController.navigateSafely(R.id.homeFragment)) {
            navController.apply {
                getBackStackEntry(R.id.homeFragment).savedStateHandle.set(
                    "NAVIGATE_TO_BOTTOM_NAV_PAGE",
                    -1
                )
            }
        }
    }
}
