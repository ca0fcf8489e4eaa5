/*
 * Pairs one vehicle metamodel group with the vehicles listed under it.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.VehicleMetamodel

data class MetamodelsPerGroup(
    val group: VehicleMetamodel.Group,
    val vehicles: List<VehicleWithMetamodel>
)
