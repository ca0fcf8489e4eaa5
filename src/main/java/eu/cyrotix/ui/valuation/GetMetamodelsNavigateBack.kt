/*
 * Action that navigates back through the given NavigationDispatcher when invoked.
 */
package eu.cyrotix.ui.valuation

import eu.cyrotix.ui.navigation.NavigationDispatcher

class GetMetamodelsNavigateBack(private val model: NavigationDispatcher) : Function0<Unit> {
    override fun invoke() = model.navigateBack()
}
