/*
 * Basic customer data where both names and the address may each be null.
 */
package eu.cyrotix.domain.models

data class CustomerBasicData(
        val firstName: String?,
        val lastName: String?,
        val address: AddressData?
)
