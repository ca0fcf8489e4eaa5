package eu.cyrotix.base.ui.models

import com.google.android.gms.maps.model.LatLng
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.ui.utils.AureolaResolver

class VehiclePosition(original: Vehicle<*>) : MapMarker{
     val vehicle = original

    fun getAureola() : String{
        // Returns an empty string unless the vehicle is CarDetails with a washing or refuelling
        // bonus.
        return if(vehicle is CarDetails && (vehicle.washingBonus || vehicle.refuelingBonus)) AureolaResolver
            .buildAureolaUrl(vehicle)
        else ""
    }
    fun getImage(): String {
        return vehicle.image() ?: ""
    }

    fun getId(): String {
        return vehicle.id
    }

    fun getLastPosition(): Coordinates {
        return vehicle.lastPosition() ?: Coordinates(0.0,0.0)
    }

    /**
     * A vehicle without a last position is placed at 0,0, matching getLastPosition().
     */
    override fun getPosition(): LatLng {
        val coordinates = vehicle.lastPosition()
        return LatLng(coordinates?.latitude ?: 0.0, coordinates?.longitude ?: 0.0)
    }

}
