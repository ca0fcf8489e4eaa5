/*
 * Navigates back one step when invoked, usable wherever a () -> Unit is expected.
 */
package eu.cyrotix.ui.filter

import eu.cyrotix.ui.navigation.NavigationDispatcher

class LoadTypesFirstNavigateBack(
    private val navigationDispatcher: NavigationDispatcher,
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher.navigateBack()
    }
}
