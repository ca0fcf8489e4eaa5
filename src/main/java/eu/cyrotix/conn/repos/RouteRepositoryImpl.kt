/*
 * Fetches routes from the Google Directions service, starting from either a text address or
 * coordinates, with a text destination. The reply is mapped by a RouteResponseMapper built for the
 * same travel mode, and the API key given at construction is sent with every request.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.conn.service.GoogleDirectionService
import eu.cyrotix.domain.models.UserRoute
import eu.cyrotix.domain.repos.RouteRepository
import io.reactivex.Single
import app.mapping.RouteResponseMapper

class RouteRepositoryImpl(private val googleDirectionService: GoogleDirectionService, private val googleApiKey: String) : RouteRepository {

    // Spaces in addresses are sent as '+' in the directions query.
    override fun getRouteBetweenAddresses(startPoint: String, endPoint: String, mode: UserRoute.RouteMode): Single<UserRoute> =
            googleDirectionService.getDirections(startPoint.replace(" ", "+"), endPoint.replace(" ", "+"),
                    mode, googleApiKey).map(RouteResponseMapper(mode))

    /**
     * The start is sent as "latitude,longitude", so 52.2 and 21.0 become "52.2,21.0". Only the
     * destination has its spaces replaced.
     */
    override fun getRouteFromCoordinates(startPoint: Coordinates, endPoint: String, mode: UserRoute.RouteMode): Single<UserRoute> =
            googleDirectionService.getDirections("${startPoint.latitude},${startPoint.longitude}", endPoint.replace(" ", "+"),
                    mode, googleApiKey).map(RouteResponseMapper(mode))
}
