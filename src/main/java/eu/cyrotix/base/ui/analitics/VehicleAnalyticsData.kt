/*
 * Immutable value that groups a vehicle's coordinates, type, registration number and distance.
 */
package eu.cyrotix.base.ui.analitics

import eu.cyrotix.base.domain.model.VehicleType

data class VehicleAnalyticsData(
    val latitude: Double,
    val longitude: Double,
    val type: VehicleType,
    val regNumber: String,
    val distance: Float,
)
