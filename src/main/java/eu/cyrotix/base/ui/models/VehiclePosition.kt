/*
 * Adapts a Vehicle into a cluster item, recomputing its display strings and position from the
 * vehicle on every read.
 */
package eu.cyrotix.base.ui.models

import com.google.android.gms.maps.model.LatLng
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.ui.utils.AureolaResolver

class VehiclePosition(original: Vehicle<*>) : MapMarker{
     val vehicle = original

    /**
     * Returns an aureola URL only for car details with a washing or refuelling bonus. Any other
     * vehicle yields an empty string.
     */
    val aureola : String get() {
        return if(vehicle is CarDetails && (vehicle.washingBonus || vehicle.refuelingBonus)) AureolaResolver
            .buildAureolaUrl(vehicle)
        else ""
    }
    val image: String get() {
        return vehicle.image() ?: ""
    }

    val id: String get() {
        return vehicle.id
    }

    val lastPosition: Coordinates get() {
        return vehicle.lastPosition() ?: Coordinates(0.0,0.0)
    }

    /**
     * A vehicle with no last position is placed at latitude 0, longitude 0, which matches the
     * lastPosition fallback.
     */
    override fun getPosition(): LatLng {
        val coordinates = vehicle.lastPosition()
        return LatLng(coordinates?.latitude ?: 0.0, coordinates?.longitude ?: 0.0)
    }

}
