/*
 * Pops ratingStarsFragment and everything above it; if it is not on the back stack, popBackStack
 * returns false and nothing changes.
 */
package eu.cyrotix.ui.navigation

import androidx.navigation.NavController
import eu.cyrotix.ui.R

public object FinishRatingLambda : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        navController.popBackStack(R.id.ratingStarsFragment, true)
    }

}
