/*
 * Immutable record tying a reservation to its client, profile type, vehicle, start and end zones,
 * Joda-Time start and end dates and cost.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import org.joda.time.DateTime

/**
 * Only reservationId and stopOverDuration may be null, so every instance needs all the other
 * identifiers and dates.
 */
data class ReservationSummaryDetails(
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
    val subscriptionEnabled: Boolean,
    val cost: Long,
    val regNumber: String,
    val stopOverDuration: String?
)
