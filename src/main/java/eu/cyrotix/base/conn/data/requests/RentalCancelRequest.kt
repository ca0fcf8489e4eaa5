/*
 * Wraps the rental cancellation survey faults in one request object.
 */
package eu.cyrotix.base.conn.data.requests

import eu.cyrotix.base.domain.model.RentalCancelFault

data class RentalCancelRequest(
  val rentalCancelledSurveyFaults: List<RentalCancelFault>)
