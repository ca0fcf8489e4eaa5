/*
 * Holds one vehicle metamodel as received from the server and turns it into the domain
 * CarMetamodel through toModel, which builds a new object from the fields on each call.
 */
package eu.cyrotix.base.conn.data.responses

import eu.cyrotix.base.domain.model.CarMetamodel
import eu.cyrotix.base.domain.model.VehicleMetamodel

data class CarMetamodelResponse (
    val id: String,
    val metaModelId: String,
    val carIcon: String,
    val carImage: String,
    val doorCount: Int,
    val seatsCount: Int,
    val group: VehicleMetamodel.Group,
    val make: String,
    val model: String,
    val fuelCapacity: Int,
    val fuelType: String,
    val fuelConsumption: Double,
    val minimalFuelToBonus: Int,
    val productionYear: Int,
    val transmission: CarMetamodel.Transmission,
    val vehicleType: VehicleMetamodel.Type
){
    /**
     * Arguments are positional, so their order must follow the CarMetamodel constructor;
     * metaModelId is not among them.
     */
    fun toModel(): CarMetamodel{
        return CarMetamodel(id, carIcon, carImage, doorCount, seatsCount, group, make, model, fuelCapacity, fuelType, fuelConsumption, minimalFuelToBonus, productionYear, transmission, vehicleType)
    }
}
