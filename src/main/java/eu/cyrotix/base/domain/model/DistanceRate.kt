/*
 * Pairs a Long distance threshold with a Long rate; units are not fixed here.
 */
package eu.cyrotix.base.domain.model

data class DistanceRate(
    val distanceThreshold: Long,
    val rateAboveDistanceThreshold: Long,
)
