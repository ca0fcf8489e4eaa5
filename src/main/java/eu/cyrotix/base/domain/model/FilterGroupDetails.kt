/*
 * Wraps one vehicle metamodel with a mutable selection flag.
 */
package eu.cyrotix.base.domain.model

data class FilterGroupDetails(val metamodel: VehicleMetamodel, var isSelected: Boolean)
