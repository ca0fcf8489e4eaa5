/*
 * Bundles prepaid id, payment method and profile id; all three are required and non-null.
 */
package eu.cyrotix.conn.data.requests

import eu.cyrotix.domain.models.PaymentMethod

data class PrepaidRequest(
    val prepaidId: String,
    val paymentMethod: PaymentMethod,
    val profileId: String
)
