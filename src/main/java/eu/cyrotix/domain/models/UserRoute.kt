/*
 * Describes a route as ordered steps, each between two coordinates with a polyline string, plus
 * mode, time and distance.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.Coordinates

data class UserRoute(
    val steps: List<RouteStep>,
    val routeMode: RouteMode,
    val timeOfTravel: Long,
    val distance: Long
) {

    data class RouteStep(
        val startPoint: Coordinates,
        val endPoint: Coordinates,
        val polyline:String
    )

    /**
     * Constant names are lowercase, so name() yields strings such as walking.
     */
    enum class RouteMode {
        walking,
        driving,
        bicycling
    }
}
