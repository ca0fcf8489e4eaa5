package eu.cyrotix.base.domain.model

import org.joda.time.DateTime

/**
 * Only dradaFen is var, and it feeds equals/hashCode, so changing it strands a frame held in a
 * hash set. Every field after eventTimestamp has a default, so a frame needs only those first six.
 */
data class CarBoxFrame(
    val carId: String,
    var dradaFen: Boolean,
    val fuelLevel: String,
    val latitude: String,
    val longitude: String,
    val eventTimestamp: DateTime,
    val archiveFrame: Boolean = false,
    val carLights: Boolean = false,
    val chargingInternal: Boolean = false,
    val driverDoors: Boolean = false,
    val engineRunning: Boolean = false,
    val handbrake: Boolean = false,
    val horizontalDilutionOfPrecision: Double = 0.0,
    val ignitionStarted: Boolean = false,
    val isIgnitionLocked: Boolean = false,
    val outputState: Boolean = false,
    val passengerDoors: Boolean = false,
    val rpm: String = "",
    val secureExternal: Boolean = false,
    val speed: String = "",
    val systemArmed: Boolean = false,
    val throttlePedalLevel: String = "",
    val trunk: Boolean = false,
    val voltageLevel: String = "",
    val voltageOutput: Boolean = false
)
