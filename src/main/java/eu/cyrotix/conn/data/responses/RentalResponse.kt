/*
 * Holds a rental record as received and maps it to the domain Rental.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.domain.models.Rental

data class RentalResponse (var id: String,
                           var vehicleId: String,
                           var clientId: String,
                           var status: String)
{
    /**
     * Rental takes status before clientId, unlike the property order here.
     */
    fun toRental() = Rental(id, vehicleId, status, clientId)
}
