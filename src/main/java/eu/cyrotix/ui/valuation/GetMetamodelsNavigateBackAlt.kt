/*
 * The same back-navigation action; getMetamodels passes this variant to showError on failure.
 */
package eu.cyrotix.ui.valuation

import eu.cyrotix.ui.navigation.NavigationDispatcher

class GetMetamodelsNavigateBackAlt(private val model: NavigationDispatcher) : Function0<Unit> {
    override fun invoke() = model.navigateBack()
}
