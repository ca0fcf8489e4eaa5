/*
 * Carries the single currentCost value from a rental cost calculation.
 */
package eu.cyrotix.conn.data.responses

data class RentalCalculationResponse(val currentCost: Long)
