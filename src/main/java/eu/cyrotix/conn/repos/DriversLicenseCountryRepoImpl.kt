package eu.cyrotix.conn.repos

import app.messaging.handlers.ResponseMapper
import eu.cyrotix.conn.data.responses.DriversLicenseCountry
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.repos.DriversLicenseCountryRepo
import io.reactivex.Completable
import io.reactivex.Single

internal class DriversLicenseCountryRepoImpl constructor(
        private val clientService: ClientService
) : DriversLicenseCountryRepo {


    override fun getDriversLicenseCountry(): Single<String> {
        return clientService.country
                .map (ResponseMapper.driversLicenseCountryCode )
    }

    /**
     * The raw country string is wrapped in a DriversLicenseCountry body. The getter maps the reply
     * through driversLicenseCountryCode.
     */
    override fun setDriversLicenseCountry( data: String): Completable {
        return clientService.putCountry( DriversLicenseCountry ( data) )
    }
}
