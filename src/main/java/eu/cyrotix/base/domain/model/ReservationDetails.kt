/*
 * Holds one reservation as a data record, with the vehicle and tariff list attached afterwards as
 * mutable fields that are not part of equals or copy. The derived getters below read only that
 * attached vehicle.
 */
package eu.cyrotix.base.domain.model

import org.joda.time.DateTime

data class ReservationDetails(
    val vehicleId: String,
    val vehicleType: VehicleType,
    val clientId: String,
    var cost: String?,
    var endDate: DateTime?,
    val endPoint: Coordinates?,
    val endZoneId: String?,
    val freeMinutes: Long,
    val id: String,
    val profileId: String,
    var startDate: DateTime?,
    val startPoint: Coordinates?,
    val startZoneId: String?,
    val status: Status,
    val profileType: ProfileType,
    val subscriptionEnabled: Boolean
) {
    /**
     * Stays null until assigned; distanceInKm, fuelPercentage and vehicleImage then fall back to
     * null, 0 or null.
     */
    var vehicle: Vehicle<*>? = null
    var tariff: List<Tariff>? = null

    /**
     * Runs on every construction, copy() included, so copied start and end dates pass through toDateTime()
     * again.
     */
    init {
        endDate = endDate?.toDateTime()
        startDate = startDate?.toDateTime()
    }

    enum class Status {
        ACTIVE, ENDED_BY_CLIENT, ENDING, STANDBY, STARTING, EXPIRED, CANDIDATE
    }

    val distanceInKm: Float?
        get() = vehicle?.distance?.let { it / 1000f }

    val fuelPercentage: Int
        get() = vehicle?.fuelLevel() ?: 0

    fun vehicleImage(): String? {
        // A CarDetails metaModel icon takes priority; any other vehicle, or a missing icon, falls
        // back to image().
        return (vehicle as? CarDetails)?.metaModel?.carIcon
            ?: vehicle?.image()
    }

}
