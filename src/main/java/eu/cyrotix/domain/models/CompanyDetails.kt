/*
 * Immutable pair of a company name and its AddressData.
 */
package eu.cyrotix.domain.models

data class CompanyDetails(val name: String, val address: AddressData)
