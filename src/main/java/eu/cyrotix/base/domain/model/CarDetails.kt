/*
 * Builds a car's display values from its latest telemetry frame and its metamodel, which is passed
 * to the Vehicle base. Values read from the frame fall back to false, zero or null until lastFrame
 * is set.
 */
package eu.cyrotix.base.domain.model

import kotlin.math.roundToInt

data class CarDetails(
    private val _id: String,
    var additionalEquipment: List<CarEquipment>,
    private val carMetaModelId: String,
    var refuelingBonus: Boolean,
    var washingBonus: Boolean,
    val registrationNumber: String,
    private val _status: VehicleStatus,
    private val _zoneIds: List<String>
) : Vehicle<CarMetamodel>(_id, registrationNumber, _status, carMetaModelId, _zoneIds) {

    var lastFrame: CarBoxFrame? = null

    override fun dradaFen(): Boolean = lastFrame?.dradaFen ?: false

    /**
     * Missing or unparseable fuel text gives 0, and "47.6" rounds to 48.
     */
    override fun fuelLevel(): Int = (lastFrame?.fuelLevel?.toDoubleOrNull() ?: 0.0).roundToInt()

    override fun fullName(): String = metaModel.make + " " + metaModel.model

    override fun image(): String = if(refuelingBonus || washingBonus) metaModel.carIcon else metaModel.carImage

    val isElectric: Boolean
        get() = metaModel.fuelType == "ELEKTRYCZNY"

    /**
     * A missing frame gives null, but an unparseable coordinate becomes 0.0 instead.
     */
    override fun lastPosition(): Coordinates? = lastFrame?.let {
        Coordinates(it.latitude.toDoubleOrNull() ?: 0.0, it.longitude.toDoubleOrNull() ?: 0.0)
    }

    // Distance reachable on a full tank
    private val maxRange: Double
        get() = metaModel.fuelCapacity / (metaModel.fuelConsumption / 100)

    override fun remainingRange(): Double {
        // Fuel level is read as a percentage: capacity 50 and consumption 5.0 give a range of
        // 1000, so a level of 40 yields 400.
        val fuelLevel = (lastFrame?.fuelLevel?.toDoubleOrNull() ?: 0.0) / 100
        return maxRange * fuelLevel
    }

}
