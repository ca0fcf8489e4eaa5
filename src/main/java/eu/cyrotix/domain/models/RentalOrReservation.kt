/*
 * Immutable record of one vehicle rental or reservation: vehicle details, optional places,
 * coordinates and dates, tariff and cost, plus a nested enum giving the service kind.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import org.joda.time.DateTime

data class RentalOrReservation(
        val vehicleId: String,
        val dateFrom: DateTime?,
        val dateTo: DateTime?,
        val endPlace: String?,
        val endPlaceLat: Double?,
        val endPlaceLng: Double?,
        val model: String,
        val registrationNumber: String,
        val id: String,
        val serviceType: ServiceType,
        val startPlace: String?,
        val startPlaceLat: Double?,
        val startPlaceLng: Double?,
        val tariffType: String,
        val cost: Int,
        val profileType: ProfileType,
        val vehicleType: VehicleType) {
    /**
     * Each record holds exactly one value, so the combined rental-and-reservation case is its own
     * constant rather than two flags.
     */
    enum class ServiceType {
        RENTAL,
        RESERVATION,
        RENTAL_WITH_RESERVATION
    }
}
