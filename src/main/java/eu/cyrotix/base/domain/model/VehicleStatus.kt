/*
 * Lists every status a vehicle can report; Vehicle.status holds exactly one.
 */
package eu.cyrotix.base.domain.model

enum class VehicleStatus {
    AVAILABLE,
    RESERVED,
    RENTED,
    TECH_RENTED,
    IN_MAINTENANCE,
    CRITICAL_TASK,
    DISCONTINUED,
    TOTAL_DAMAGE,
    RAC,
    WAITING_FOR_CONFIGURATION
}
