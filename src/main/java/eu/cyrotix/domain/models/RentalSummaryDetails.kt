/*
 * Carries the summary of one rental as an immutable value: the client and profile type, the
 * vehicle, start and end times, zones and points, and its cost and distance.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import org.joda.time.DateTime

/**
 * Only reservationId and the two special parking zone ids may be null.
 */
data class RentalSummaryDetails(
    val id: String,
    val clientId: String,
    val profileType: ProfileType,
    val vehicleId: String,
    val vehicleType: VehicleType,
    val metamodelId: String,
    val reservationId: String?,
    val startDate: DateTime,
    val endDate: DateTime,
    val startZoneId: String,
    val endZoneId: String,
    val cost: Long,
    val startPoint: Point,
    val endPoint: Point,
    val subscriptionEnabled: Boolean,
    val distance: Long,
    val stopOverDuration: String,
    val regNumber: String,
    val startSpecialParkingZoneId: String?,
    val endSpecialParkingZoneId: String?
)
