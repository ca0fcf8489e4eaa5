/*
 * Bike response data that toModel converts into the domain BikeDetails, passing its fields in
 * declaration order.
 */
package eu.cyrotix.base.conn.data.responses

import eu.cyrotix.base.domain.model.BikeDetails
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.VehicleStatus

data class BikeResponse(
    val id : String,
    val gpsCoordinates : Coordinates,
    val bikeMetaModelId : String,
    val status : VehicleStatus,
    val registrationNumber : String,
    val cityId : String,
    val bikeIcon : String,
    val zoneIds : List<String>?,
    val remainingRange : Int,
    val locked : Boolean,
) {

    /**
     * A null zoneIds becomes an empty list, so BikeDetails never receives null there; every other
     * field passes positionally, unchanged, in the order declared above.
     */
    fun toModel() : BikeDetails = BikeDetails(
        id,
        gpsCoordinates,
        bikeMetaModelId,
        status,
        registrationNumber,
        cityId,
        bikeIcon,
        zoneIds ?: emptyList(),
        remainingRange,
        locked
    )

}
