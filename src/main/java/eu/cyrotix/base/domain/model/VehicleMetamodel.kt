/*
 * Sealed base for vehicle metamodels; nested Group and Type carry display data plus an order
 * number for sorting.
 */
package eu.cyrotix.base.domain.model

sealed class VehicleMetamodel(

    val id: String,
    val image: String,
    val group: Group,
    val make: String,
    val model: String,
    val vehicleType: Type

) {

    /**
     * groupIconUrl is the only nullable field here, so a group may have no icon.
     */
    data class Group(
        val id: String,
        val name: String,
        val orderNumber: Int,
        val groupColour: String,
        val groupIconUrl: String?
    )

    data class Type(val id: String, val type: String, val orderNumber: Int)

}
