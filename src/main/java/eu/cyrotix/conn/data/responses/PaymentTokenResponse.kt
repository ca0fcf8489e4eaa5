/*
 * Holds one mutable redirect URL string, which may be null.
 */
package eu.cyrotix.conn.data.responses

data class PaymentTokenResponse(
    var redirect_url: String?
)
