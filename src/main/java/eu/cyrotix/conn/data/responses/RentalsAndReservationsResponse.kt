/*
 * Wraps rentals and reservations returned together as one list of RentalOrReservation.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.domain.models.RentalOrReservation

data class RentalsAndReservationsResponse(val rentalsAndReservations: List<RentalOrReservation>)
