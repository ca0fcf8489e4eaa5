/*
 * Declares zone, parking and city lookups as RxJava Singles; GetCitiesUseCase polls getCities on a
 * timer.
 */
package eu.cyrotix.base.domain.repository

import eu.cyrotix.base.domain.model.City
import eu.cyrotix.base.domain.model.ParkingDetails
import eu.cyrotix.base.domain.model.Zone
import io.reactivex.Single

interface ZonesRepository {
    fun getParkingDetails(id: String): Single<ParkingDetails>
    fun getZones(cityId: String): Single<List<Zone>>
    fun getZonesByIds(ids: List<String>): Single<List<Zone>>
    fun getCities(): Single<List<City>>
}
