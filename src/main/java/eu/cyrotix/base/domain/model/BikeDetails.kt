/*
 * Bike-specific Vehicle record: it hands identity, status, metamodel id and zone ids to Vehicle,
 * and answers Vehicle's queries from its own fields and the inherited metaModel.
 */
package eu.cyrotix.base.domain.model

data class BikeDetails(
    private val _id: String,
    val gpsCoordinates: Coordinates,
    private val bikeMetaModelId: String,
    private val _status: VehicleStatus,
    val registrationNumber: String,
    val cityId: String,
    val bikeIcon: String,
    private val _zoneIds: List<String>,
    val remainingRange: Int,
    val locked: Boolean
) : Vehicle<BikeMetamodel>(_id, registrationNumber, _status, bikeMetaModelId, _zoneIds) {
    override fun fullName(): String = "${metaModel.make} ${metaModel.model}"

    override fun lastPosition(): Coordinates = gpsCoordinates

    override fun image(): String = metaModel.image

    override fun remainingRange(): Double = remainingRange.toDouble()

    /**
     * Integer percentage of the metamodel range, e.g. 30 remaining of 40 gives 75; a zero range
     * yields 0 instead of dividing by zero.
     */
    override fun fuelLevel(): Int =
        (if (metaModel.range != 0) remainingRange * 100 / metaModel.range else 0)

    override fun dradaFen(): Boolean = locked

    override fun vehicleType(): VehicleType = VehicleType.BIKE
}
