/*
 * Holds one car as received from the server, and toModel maps it onto the domain CarDetails.
 */
package eu.cyrotix.base.conn.data.responses

import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.CarEquipment
import eu.cyrotix.base.domain.model.VehicleStatus

data class CarResponse(
    val id: String,
    var additionalEquipment: List<CarEquipment>,
    val metaModelId: String,
    var refuelingBonus: Boolean,
    var washingBonus: Boolean,
    val registrationNumber: String,
    var status: VehicleStatus,
    val zoneIds: List<String>
){
    /**
     * The var fields are read at call time, so equipment, bonus or status changes made earlier
     * show up in the result.
     */
    fun toModel(): CarDetails {
        return CarDetails(id, additionalEquipment, metaModelId, refuelingBonus, washingBonus, registrationNumber, status, zoneIds)
    }
}
