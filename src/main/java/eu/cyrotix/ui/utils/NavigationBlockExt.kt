package eu.cyrotix.ui.utils

import androidx.navigation.NavController

/**
 * Blocks the screen while a payment waits for its push: the loader dialog covers it and takes the
 * touches until it is unblocked.
 */
fun NavController.setNavigationBlocked(blocked: Boolean) {
    toggleLoader(blocked)
}
