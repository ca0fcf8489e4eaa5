/*
 * Declares access to countries: a full list as an RxJava Single, a support check by code and phone
 * number, and a lookup by code.
 */
package eu.cyrotix.base.domain.repository

import eu.cyrotix.base.domain.model.Country
import io.reactivex.Single

interface CountriesRepository {
    fun getCountries(): Single<List<Country>>
    /**
     * These two lookups are synchronous, unlike getCountries.
     */
    fun isCountrySupported(countryCode: String, phoneNumber: String): Boolean
    fun getCountryByCode(iso: String): Country
}
