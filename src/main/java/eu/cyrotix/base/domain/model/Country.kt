/*
 * Holds a country's code, display name and integer phone prefix.
 */
package eu.cyrotix.base.domain.model

data class Country(
    val code: String,
    val displayName: String,
    val phoneCode: Int,
)
