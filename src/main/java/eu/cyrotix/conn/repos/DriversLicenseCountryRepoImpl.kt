package eu.cyrotix.conn.repos

import eu.cyrotix.conn.data.responses.DriversLicenseCountry
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.repos.DriversLicenseCountryRepo
import io.reactivex.Completable
import io.reactivex.Single

internal class DriversLicenseCountryRepoImpl constructor(
        private val clientService: ClientService
) : DriversLicenseCountryRepo {


    override fun getDriversLicenseCountry(): Single<String> {
        // A null country code becomes an empty string.
        return clientService.getCountry()
                .map { it.countryCode ?: "" }
    }

    /**
     * The raw country string is wrapped in a DriversLicenseCountry body.
     */
    override fun setDriversLicenseCountry( data: String): Completable {
        return clientService.putCountry( DriversLicenseCountry ( data) )
    }
}
