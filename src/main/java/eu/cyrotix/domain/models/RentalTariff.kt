/*
 * Models rental tariffs as a sealed hierarchy, so a when over RentalTariff can cover both subtypes
 * without an else branch.
 */
package eu.cyrotix.domain.models

sealed class RentalTariff(
    val id: String,
    val rentalTypeId: String,
    val rentalName: String,
    val order: Int
) {
    class ZoneRentalTariff(
        id: String,
        val targetId: String,
        rentalTypeId: String,
        rentalName: String,
        order: Int
    ) : RentalTariff(id, rentalTypeId, rentalName, order)

    /**
     * Left open so it can be extended, and adds three Long rates to the shared id, name and order
     * fields.
     */
    open class CarRentalTariff(
        id: String,
        val targetId: String,
        rentalTypeId: String,
        rentalName: String,
        val kilometerRate: Long,
        val minuteOfRideRate: Long,
        val startRate: Long,
        order: Int
    ) : RentalTariff(id, rentalTypeId, rentalName, order)
}
