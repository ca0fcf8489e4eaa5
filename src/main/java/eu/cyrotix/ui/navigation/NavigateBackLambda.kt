/*
 * Pops the top destination and ignores popBackStack's Boolean result, which is false when nothing
 * was popped.
 */
package eu.cyrotix.ui.navigation

import androidx.navigation.NavController

public object NavigateBackLambda : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        navController.popBackStack()
    }
}
