/*
 * Pairs a profile with an optional payment profile id, null by default.
 */
package eu.cyrotix.base.domain.model

data class ReservationPaymentDetails(
    var profileId: String,
    var profileType: ProfileType,
    var paymentProfileId: String? = null
)
