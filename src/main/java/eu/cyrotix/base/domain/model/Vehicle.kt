/*
 * Sealed base for vehicles, typed by their metamodel; its open methods return neutral defaults
 * (false, zero, empty, null, CAR) until a subclass overrides them.
 */
package eu.cyrotix.base.domain.model

sealed class Vehicle<MODEL : VehicleMetamodel>(

    val id: String,

    val visibleIdentity: String,

    val status: VehicleStatus,

    val metamodelId: String,

    val zoneIds: List<String>

) {

    /**
     * Being lateinit, reading metaModel before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var metaModel: MODEL

    open fun dradaFen(): Boolean = false

    var distance: Float? = null

    open fun fuelLevel(): Int = 0

    open fun fullName(): String = ""

    open fun image(): String = ""

    open fun lastPosition(): Coordinates? = null

    open fun remainingRange(): Double = 0.0

    open fun vehicleType(): VehicleType = VehicleType.CAR

}
