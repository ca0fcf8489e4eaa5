/*
 * Bundles a vehicle group, its entries, optional tariffs and a mutable selection flag.
 */
package eu.cyrotix.base.domain.model

data class FilterGroup(
    val group: VehicleMetamodel.Group,
    val listOfVehicle: List<FilterGroupDetails>,
    val tariff: List<Tariff>?,
    var isSelected: Boolean
)
