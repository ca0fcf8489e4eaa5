/*
 * Orders metamodel groups by ascending orderNumber, so processMetamodels lists and preselects the
 * lowest-numbered group first.
 */
package eu.cyrotix.ui.valuation

import eu.cyrotix.base.domain.model.VehicleMetamodel

class VehicleGroupOrderComparator : Comparator<VehicleMetamodel.Group> {
    override fun compare(a: VehicleMetamodel.Group, b: VehicleMetamodel.Group): Int =
            compareValues(a.orderNumber, b.orderNumber)
}
