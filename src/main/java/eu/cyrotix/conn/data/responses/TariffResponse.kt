/*
 * Pairs a list of metamodel ids with one tariff position.
 */
package eu.cyrotix.conn.data.responses

data class TariffResponse(val metamodelIds: List<String>, val position: TariffPositionResponse)
