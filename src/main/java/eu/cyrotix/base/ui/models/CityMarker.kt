/*
 * Wraps a City as a clustering map item and exposes the city's logo, location and id for the map
 * layer.
 */
package eu.cyrotix.base.ui.models

import com.google.android.gms.maps.model.LatLng
import eu.cyrotix.base.domain.model.City
import eu.cyrotix.base.domain.model.Coordinates

class CityMarker(original: City) : MapMarker {
    val city = original
    val logo = original.logo
    val location: Coordinates = original.location
    val id = original.id

    /**
     * Builds the position from the wrapped city's current location rather than from the location
     * field.
     */
    override fun getPosition(): LatLng {
        val location = city.location
        return LatLng(location.latitude, location.longitude)
    }
}
