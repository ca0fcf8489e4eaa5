/*
 * Builds a user route in a chosen mode to a destination address. The start is given either as
 * coordinates or as a second address, and each route is emitted once.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.domain.models.UserRoute

import io.reactivex.Single

interface RouteRepository {
   fun getRouteFromCoordinates(
      startCoordinates: Coordinates,
      destinationAddress: String,
      mode: UserRoute.RouteMode
   ): Single<UserRoute>

   fun getRouteBetweenAddresses(
      startAddress: String,
      destinationAddress: String,
      mode: UserRoute.RouteMode
   ): Single<UserRoute>
}
