/*
 * Carries the vehicle id and type for a rental, plus five optional fields for profile,
 * reservation, payment profile and registration.
 */
package eu.cyrotix.conn.data.requests

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType

/**
 * The five nullable fields have no defaults, so callers must pass null explicitly.
 */
data class RentalRequest(
    val vehicleId: String,
    val vehicleType: VehicleType,
    val profileId: String?,
    val profileType: ProfileType?,
    val reservationId: String?,
    val paymentProfileId: String?,
    val registrationNumber: String?
)
