/*
 * Wraps the single string field rentalEndedCarCommandId from a response.
 */
package eu.cyrotix.base.conn.data.responses

data class RentalEndResponse(
	val rentalEndedCarCommandId: String,
)
