/*
 * Wraps reservation cancel reasons, each held in a PostReservationFault, in one request object.
 */
package eu.cyrotix.base.conn.data.requests

import eu.cyrotix.base.domain.model.ReservationCancelReason

data class ReservationCancelRequest(
  val postReservationSurveyFaults: List<PostReservationFault>) {

  data class PostReservationFault(
    val faultType: ReservationCancelReason)
}
