/*
 * Handles row clicks for the five filter-screen adapters. Each constructor stores one adapter, the
 * clicked row's model and its position, and sets kind to the case onClick will run. onClick casts
 * target and item back to the types that constructor took, hands the id or type to the adapter's
 * callback, and then refreshes the affected views. Because the casts rely on kind matching what
 * the constructor stored, kind must not be set apart from the constructors.
 */
package filter.ui.listeners

import android.view.View
import eu.cyrotix.base.domain.model.FilterAdditionalParameter
import eu.cyrotix.base.domain.model.FilterGroup
import eu.cyrotix.base.domain.model.FilterGroupDetails
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.ui.filter.FilterAdditionalParameterAdapter
import eu.cyrotix.ui.filter.FilterGroupDetailsAdapter
import eu.cyrotix.ui.filter.FilterGroupTypeAdapter
import eu.cyrotix.ui.filter.FilterVehiclesAdapter
import eu.cyrotix.ui.filter.FilterVehiclesInGroupAdapter

class FilterClickListener : View.OnClickListener {

    constructor(
        adapter: FilterAdditionalParameterAdapter,
        parameter: FilterAdditionalParameter,
        position: Int
    ) {
        kind = 0
        this.target = adapter
        this.item = parameter
        this.position = position
    }

    constructor(position: Int, group: FilterGroup, adapter: FilterGroupDetailsAdapter) {
        kind = 1
        this.target = adapter
        this.item = group
        this.position = position
    }

    constructor(adapter: FilterGroupTypeAdapter, group: FilterGroup, position: Int) {
        kind = 2
        this.target = adapter
        this.item = group
        this.position = position
    }

    constructor(adapter: FilterVehiclesAdapter, metamodel: VehicleMetamodel, position: Int) {
        kind = 3
        this.target = adapter
        this.item = metamodel
        this.position = position
    }

    constructor(
        adapter: FilterVehiclesInGroupAdapter,
        details: FilterGroupDetails,
        position: Int
    ) {
        kind = 4
        this.target = adapter
        this.item = details
        this.position = position
    }

    // Selects which adapter and item type this listener handles
    private val kind: Int
    private val target: Any
    private val item: Any
    private val position: Int

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as FilterAdditionalParameterAdapter
                val parameter = item as FilterAdditionalParameter
                val pos = position
                // The callback runs first, then notifyItemRangeChanged redraws only the one
                // clicked row at its stored position.
                adapter.onClickListener(parameter.type)
                adapter.notifyItemRangeChanged(pos, 1, null)
            }
            1 -> {
                val group = item as FilterGroup
                val adapter = target as FilterGroupDetailsAdapter
                val pos = position
                val changedGroup = group
                val changedPosition = pos
                val groupSize = changedGroup.listOfVehicle.size
                // The flag is true unless the position equals the group's vehicle count; for
                // example, position 2 in a group of 3 vehicles sends true, and position 3 sends
                // false.
                val isGroupSelected = changedPosition != groupSize
                adapter.onClickChangeSelectionListener(changedGroup.group.id, isGroupSelected)
                // The nested vehicle adapter is looked up by group id, and a group without one in
                // the map is not refreshed.
                val adapter2 = adapter.vehicleAdapters.get(changedGroup.group.id)
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged()
                }
            }
            2 -> {
                val adapter = target as FilterGroupTypeAdapter
                val group = item as FilterGroup
                val pos = position
                // The group is identified to the callback by group.group.id, not by the row
                // position.
                adapter.onClickListener(group.group.id)
                adapter.notifyItemRangeChanged(pos, 1, null)
            }
            3 -> {
                val adapter = target as FilterVehiclesAdapter
                val metamodel = item as VehicleMetamodel
                val pos = position
                val metamodelId = metamodel.id
                // The callback gets the clicked vehicle type's id, not the row position.
                adapter.onSelectType(metamodelId)
                adapter.notifyItemRangeChanged(pos, 1, null)
            }
            else -> {
                val adapter = target as FilterVehiclesInGroupAdapter
                val details = item as FilterGroupDetails
                val pos = position
                // The adapter's own filterQuery goes to the callback together with the vehicle
                // type's id; FilterObserver sets filterQuery to the group id when it creates the
                // adapter.
                adapter.onClickListener(adapter.filterQuery, details.metamodel.id)
                adapter.notifyItemRangeChanged(pos, 1, null)
            }
        }
    }
}
