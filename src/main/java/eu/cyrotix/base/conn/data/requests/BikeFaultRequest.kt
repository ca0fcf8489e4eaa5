/*
 * Bundles a rental id with the reported bike faults and a free-text description.
 */
package eu.cyrotix.base.conn.data.requests

import eu.cyrotix.base.domain.model.BikeFault

data class BikeFaultRequest(
  val rentalId: String,
  val faults: List<BikeFault>,
  val description: String)
