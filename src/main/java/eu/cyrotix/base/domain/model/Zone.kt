/*
 * One zone: its points, an optional logo, border and fill colors, a type and a category.
 */
package eu.cyrotix.base.domain.model

data class Zone(
    val id: String,
    val points: List<Coordinates>,
    val logo: String?,
    val borderColor: String,
    val fillColor: String,
    val type: ZoneType,
    val zoneCategory: ZoneCategory,
)
