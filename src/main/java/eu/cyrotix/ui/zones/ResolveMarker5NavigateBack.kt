/*
 * A callback that navigates back through the dispatcher when it is invoked.
 */
package eu.cyrotix.ui.zones

import eu.cyrotix.ui.navigation.NavigationDispatcher

class ResolveMarker5NavigateBack(private val receiver: NavigationDispatcher) : () -> Unit
{
    override fun invoke() = receiver.navigateBack()
}
