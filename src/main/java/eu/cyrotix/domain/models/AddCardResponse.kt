/*
 * Carries two non-null strings: a client id and a redirect URL.
 */
package eu.cyrotix.domain.models

data class AddCardResponse(
    val clientId: String,
    val redirectUrl: String
)
