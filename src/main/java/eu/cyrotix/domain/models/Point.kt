/*
 * A location with an address; longitude is declared before latitude, so positional arguments must
 * follow that order.
 */
package eu.cyrotix.domain.models

data class Point(
    val longitude: Double,
    val latitude: Double,
    val address: String
)
