/*
 * Forwards zone, city and parking requests to ZonesService and converts the responses into domain
 * models, dropping zones that fail to convert.
 */
package eu.cyrotix.base.conn.repository

import eu.cyrotix.base.conn.data.requests.ZoneRequest
import eu.cyrotix.base.conn.service.ZonesService
import eu.cyrotix.base.domain.model.City
import eu.cyrotix.base.domain.model.ParkingDetails
import eu.cyrotix.base.domain.model.Zone
import eu.cyrotix.base.domain.repository.ZonesRepository

import io.reactivex.Single

class ZonesRepositoryImpl(private val zonesService: ZonesService) : ZonesRepository {

    override fun getZonesByIds(zoneIds: List<String>): Single<List<Zone>> {
        // All ids go in one ZoneRequest, and mapNotNull drops entries whose toZone returns null,
        // so the result can be shorter than zoneIds.
        return zonesService.getZonesByIds(ZoneRequest(zoneIds)).map { list -> list.mapNotNull { it.toZone() } }
    }

    override fun getCities(): Single<List<City>> {
        // Every city entry is converted, and unlike zones, none are dropped.
        return zonesService.getCities().map { list -> list.map { it.toCity() } }
    }

    override fun getParkingDetails(id: String): Single<ParkingDetails> {
        // ParkingDetails comes back from the service as it is, with no conversion.
        return zonesService.getParkingDetails(id)
    }

    override fun getZones(cityId: String): Single<List<Zone>> {
        // Applies the same null filtering as getZonesByIds, here to all zones of one city.
        return zonesService.getZones(cityId).map { list -> list.mapNotNull { it.toZone() } }
    }
}
