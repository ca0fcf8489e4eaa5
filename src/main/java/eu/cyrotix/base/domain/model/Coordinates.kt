/*
 * Holds a latitude and longitude pair as plain double values.
 */
package eu.cyrotix.base.domain.model

data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
