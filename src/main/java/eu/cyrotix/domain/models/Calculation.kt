/*
 * One priced line item: a price and quantity tagged with the kind of cost it covers.
 */
package eu.cyrotix.domain.models

data class Calculation(
    val price: Long,
    val quantity: Long,
    val costType: CostType
) {
    enum class CostType {
        DISTANCE, RESERVATION, RIDE_TIME, START, STOP
    }
}
