/*
 * Holds a city's identifier, logo, name and map location.
 */
package eu.cyrotix.base.domain.model

data class City(
    val id: String,
    val logo: String,
    val location: Coordinates,
    val name: String
)
