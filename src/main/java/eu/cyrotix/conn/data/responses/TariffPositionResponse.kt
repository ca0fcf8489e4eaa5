/*
 * Named tariff cost; both positions default to null when omitted.
 */
package eu.cyrotix.conn.data.responses

data class TariffPositionResponse(val name: String, val rentalPosition: Int? = null,
                                  val reservationPosition: Int? = null, val cost: Float)
