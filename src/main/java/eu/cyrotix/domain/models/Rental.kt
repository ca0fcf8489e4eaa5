/*
 * Links a rental id to a vehicle and a client with a status string.
 */
package eu.cyrotix.domain.models

data class Rental(
    val id: String,
    val vehicleId: String,
    val status: String,
    val clientId: String,
)
