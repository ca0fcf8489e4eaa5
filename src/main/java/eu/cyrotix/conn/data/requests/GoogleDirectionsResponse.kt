/*
 * Mirrors the Google Directions API reply: each route holds legs, and each leg holds a duration, a
 * distance and steps.
 */
package eu.cyrotix.conn.data.requests

data class GoogleDirectionsResponse(
    val routes: List<Route>,
) {
    data class Route(
        val legs: List<RouteLeg>,
    )

    data class RouteLeg(
        val duration: RouteDuration,
        val steps: List<RouteStep>,
        val distance: RouteDistance,
    )

    /**
     * Snake-case names match the API's JSON keys; polyline points stay encoded.
     */
    data class RouteStep(
        val start_location: RouteLocation,
        val end_location: RouteLocation,
        val polyline: RoutePolyline,
    )

    /**
     * In seconds.
     */
    data class RouteDuration(
        val value: Long,
    )

    data class RouteLocation(
        val lat: Double,
        val lng: Double,
    )

    data class RoutePolyline(
        val points: String,
    )

    /**
     * In metres.
     */
    data class RouteDistance(
        val value: Long,
    )
}
