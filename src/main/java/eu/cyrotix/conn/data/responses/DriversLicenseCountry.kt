/*
 * Holds a single country code string, which may be null.
 */
package eu.cyrotix.conn.data.responses

data class DriversLicenseCountry(
    val countryCode: String?
)
