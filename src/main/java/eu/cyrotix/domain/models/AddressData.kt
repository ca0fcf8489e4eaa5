/*
 * Holds address parts, each nullable, so any of them may be absent.
 */
package eu.cyrotix.domain.models

data class AddressData(
    val city: String?,
    val country: String?,
    val flatNumber: String?,
    val street: String?,
    val streetNumber: String?,
    val zipCode: String?
)
