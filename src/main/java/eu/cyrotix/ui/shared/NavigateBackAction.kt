/*
 * Wraps a navigation dispatcher as a no-argument callback that steps back once.
 */
package eu.cyrotix.ui.shared

import eu.cyrotix.ui.navigation.NavigationDispatcher

class NavigateBackAction(private val receiver: NavigationDispatcher) : Function0<Unit> {
    override fun invoke() {
        receiver.navigateBack()
    }
}
