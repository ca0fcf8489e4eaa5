/*
 * Bike metamodel response data that toModel maps onto the domain BikeMetamodel.
 */
package eu.cyrotix.base.conn.data.responses

import eu.cyrotix.base.domain.model.BikeMetamodel
import eu.cyrotix.base.domain.model.VehicleMetamodel

data class BikeMetamodelResponse(
    val id : String,
    val model : String,
    val maxRange : Int,
    val vehicleType : VehicleMetamodel.Type,
    val icon : String,
    val make : String,
    val group : VehicleMetamodel.Group
) {

    /**
     * Positional arguments pass make before model, unlike this class's field order, so reordering
     * either constructor could swap the two strings unnoticed.
     */
    fun toModel() : BikeMetamodel =
        BikeMetamodel(
            id,
            make,
            model,
            maxRange,
            vehicleType,
            icon,
            group
        )

}
