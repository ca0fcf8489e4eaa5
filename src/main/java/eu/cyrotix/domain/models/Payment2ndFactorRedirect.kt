/*
 * Holds the redirect URL for a second payment factor, which may be null.
 */
package eu.cyrotix.domain.models

class Payment2ndFactorRedirect(
    val redirectUrl: String?
)
