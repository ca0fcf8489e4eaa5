/*
 * Retry action that reruns computeRoute with the same coordinates the failed attempt used.
 */
package eu.cyrotix.ui.valuation

import eu.cyrotix.base.domain.model.Coordinates

class ComputeRouteAction(val model: ValuationViewModel, val coordinates: Coordinates?) : Function0<Unit> {
    override fun invoke() {
        model.computeRoute(coordinates)
    }
}
