/*
 * Tells bikes from cars; Vehicle.vehicleType falls back to CAR.
 */
package eu.cyrotix.base.domain.model

enum class VehicleType {
    BIKE,
    CAR
}
