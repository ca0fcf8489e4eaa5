/*
 * Describes a car model's fixed specification and passes the shared identity, icon, group, make,
 * model and type up to VehicleMetamodel. Its fuel capacity and consumption feed a car's range
 * calculation.
 */
package eu.cyrotix.base.domain.model

data class CarMetamodel(
    private val _id: String,
    val carIcon: String,
    val carImage: String,
    val doorCount: Int,
    val seatsCount: Int,
    private val _group: VehicleMetamodel.Group,
    private val _make: String,
    private val _model: String,
    val fuelCapacity: Int,
    val fuelType: String,
    val fuelConsumption: Double,
    val minimalFuelToBonus: Int,
    val productionYear: Int,
    val transmission: Transmission,
    private val _vehicleType: VehicleMetamodel.Type
) : VehicleMetamodel(_id, carIcon, _group, _make, _model, _vehicleType) {

    enum class Transmission {
        AUTOMATIC, MANUAL
    }
}
