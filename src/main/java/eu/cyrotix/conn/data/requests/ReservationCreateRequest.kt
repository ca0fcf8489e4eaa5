/*
 * Holds the data for creating a reservation; vehicle and profile fields are required, unlike
 * RentalRequest.
 */
package eu.cyrotix.conn.data.requests

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType

/**
 * Only paymentProfileId and registrationNumber may be null; neither has a default.
 */
data class ReservationCreateRequest(
    val vehicleId: String,
    val vehicleType: VehicleType,
    val profileId: String,
    val profileType: ProfileType,
    val paymentProfileId: String?,
    val registrationNumber: String?
)
