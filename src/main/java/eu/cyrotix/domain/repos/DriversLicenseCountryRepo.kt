/*
 * Reads and writes the driver's licence country code, both asynchronously.
 */
package eu.cyrotix.domain.repos

import io.reactivex.Completable
import io.reactivex.Single

interface DriversLicenseCountryRepo {
    fun getDriversLicenseCountry(): Single<String>
    fun setDriversLicenseCountry(countryCode: String): Completable
}
