/*
 * Turns a directions response into a UserRoute built from the first leg of the first route, or
 * throws NoRouteFound when either list is empty or missing.
 */
package app.mapping

import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.conn.data.requests.GoogleDirectionsResponse
import eu.cyrotix.domain.models.UserRoute
import io.reactivex.functions.Function

class RouteResponseMapper(private val routeMode: UserRoute.RouteMode) : Function<GoogleDirectionsResponse, UserRoute> {
    @Throws(ExceptionBase.NoRouteFound::class)
    override fun apply(t: GoogleDirectionsResponse): UserRoute {
        // Only the first leg is mapped; its duration is multiplied by 1000, so a leg of 90
        // (seconds in the Directions API) becomes 90000, while distance passes through unchanged.
        return t.routes.firstOrNull()?.legs?.firstOrNull()?.let { route -> UserRoute(
            route.steps.map { step -> UserRoute.RouteStep(
                    Coordinates(step.start_location.lat, step.start_location.lng),
                    Coordinates(step.end_location.lat, step.end_location.lng),
                    step.polyline.points
            )},
            routeMode,
            route.duration.value * 1000,
            route.distance.value
        ) } ?: throw ExceptionBase.NoRouteFound
    }
}
