/*
 * Tries navigateSafely on three TorbeNor destinations in turn and, once one returns true, pops
 * back to homeFragment while keeping homeFragment on the stack. The || chain stops at the first
 * true, so the destinations after it are never tried.
 */
package eu.cyrotix.ui.navigation

import androidx.navigation.NavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.utils.navigateSafely

internal object ClosePreRentalDialogOrTorbeNorLambda : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        val isTorbeNorOpen =
            navController.navigateSafely(R.id.torbeNorDialog)
                || navController.navigateSafely(R.id.torbeNorFragment)
                || navController.navigateSafely(R.id.torbeNorFaultsFragment)

        if (isTorbeNorOpen) {
            navController.popBackStack(R.id.homeFragment, false)
        }
    }
}
