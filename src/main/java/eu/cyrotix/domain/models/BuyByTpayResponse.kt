/*
 * Immutable pair of clientId and pbl strings, compared by value as a data class.
 */
package eu.cyrotix.domain.models

data class BuyByTpayResponse(
    val clientId: String,
    val pbl: String
)
