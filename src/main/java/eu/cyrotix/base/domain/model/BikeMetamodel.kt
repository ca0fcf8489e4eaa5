/*
 * Bike metamodel: adds range, which BikeDetails uses for fuel level, and passes bikeIcon to
 * VehicleMetamodel as its icon.
 */
package eu.cyrotix.base.domain.model

data class BikeMetamodel(
    private val _id: String,
    private val _make: String,
    private val _model: String,
    val range: Int,
    private val _vehicleType: VehicleMetamodel.Type,
    val bikeIcon: String,
    private val _group: VehicleMetamodel.Group
) : VehicleMetamodel(_id, bikeIcon, _group, _make, _model, _vehicleType)
