/*
 * Function object that asks the navigation dispatcher to go back.
 */
package eu.cyrotix.ui.profile

import eu.cyrotix.ui.navigation.NavigationDispatcher

class NavigateBackCallback(
    private val navigationDispatcher: NavigationDispatcher
) : () -> Unit {

    override fun invoke() {
        navigationDispatcher.navigateBack()
    }
}
