/*
 * Pairs a starting and ending cost with a special-zone flag.
 */
package eu.cyrotix.base.domain.model

data class SpecialParkingCosts(

    val endingCost: Long,

    val isInsideSpecialParkingZone: Boolean,

    val startingCost: Long

)
