/*
 * Wraps a receiver as a no-argument function that calls navigateBack on it, after casting it to
 * NavigationDispatcher.
 */
package eu.cyrotix.ui.prepaid

import eu.cyrotix.ui.navigation.NavigationDispatcher


internal class NavigateBackReference(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as NavigationDispatcher).navigateBack()
    }
}
