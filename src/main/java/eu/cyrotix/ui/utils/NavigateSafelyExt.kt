package eu.cyrotix.ui.utils

import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Whether [resId] is on the back stack of [navController], as the valuation callbacks call it.
 */
fun navigateSafely(navController: NavController, @IdRes resId: Int): Boolean = navController.navigateSafely(resId)
