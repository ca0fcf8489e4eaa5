/*
 * Pairs a payment token with the profile type it applies to.
 */
package eu.cyrotix.conn.data.requests

import eu.cyrotix.base.domain.model.ProfileType

data class PaymentTokenRequest(
    val token: String,
    val profileType: ProfileType,
)
