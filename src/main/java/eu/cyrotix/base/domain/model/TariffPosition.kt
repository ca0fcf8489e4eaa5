/*
 * One named price line; positionOnList holds its place in a list.
 */
package eu.cyrotix.base.domain.model

data class TariffPosition(

    val name: String,

    val value: Float,

    val positionOnList: Int

)
