/*
 * Mutable record linking a client to a vehicle by id, with the status kept as a plain String.
 */
package eu.cyrotix.domain.models

data class Reservation(
    var id: String,
    var vehicleId: String,
    var status: String,
    var clientId: String
)
