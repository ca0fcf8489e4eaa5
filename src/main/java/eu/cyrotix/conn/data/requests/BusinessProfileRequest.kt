/*
 * Holds a business profile's address, name and tax number, all nullable.
 */
package eu.cyrotix.conn.data.requests

import eu.cyrotix.domain.models.AddressData

data class BusinessProfileRequest(
    var address: AddressData?,
    var name: String?,
    var taxNumber: String?,
)
