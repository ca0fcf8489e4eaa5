/*
 * Observes the filter screen's live data and pushes each update into the fragment's adapters, with
 * kind choosing which data this observer receives. For kind 0, each group list refreshes the title
 * and the group-type list, passes only the selected groups to the details adapter, and rebuilds
 * its per-group vehicle adapters. The divider is then shown or hidden by whether any group is
 * selected. Any other kind takes a list of additional parameters and refreshes that adapter.
 */
package filter.ui.listeners

import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.FilterAdditionalParameter
import eu.cyrotix.base.domain.model.FilterGroup
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.filter.FilterVehiclesFragment
import eu.cyrotix.ui.filter.FilterVehiclesInGroupAdapter

class FilterObserver : Observer<Any?> {

    constructor(fragment: FilterVehiclesFragment, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    private val kind: Int
    private val fragment: FilterVehiclesFragment

    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                val groups = value as List<FilterGroup>
                fragment.updateTitle()
                val groupTypeAdapter = fragment.groupTypeAdapter
                groupTypeAdapter.groups = groups
                groupTypeAdapter.notifyDataSetChanged()
                // This loop keeps the selected groups in their original order; for example,
                // selection flags of false, true, true keep the last two groups.
                val selected = mutableListOf<FilterGroup>()
                var i = 0
                val size = groups.size
                while (i < size) {
                    val group = groups[i]
                    if (group.isSelected) {
                        selected.add(group)
                    }
                    i++
                }
                val groupDetailsAdapter = fragment.groupDetailsAdapter
                groupDetailsAdapter.groups = selected
                // Reuse existing vehicle adapters per group, create new ones for newly selected groups
                val vehicleAdapters = LinkedHashMap<String, FilterVehiclesInGroupAdapter>()
                for (group in groupDetailsAdapter.groups) {
                    if (!groupDetailsAdapter.vehicleAdapters.containsKey(group.group.id)) {
                        // A new vehicle adapter uses the group id as its filterQuery, which the
                        // click listener later passes back to the callback.
                        vehicleAdapters[group.group.id] =
                            FilterVehiclesInGroupAdapter(groupDetailsAdapter.onClickVehicleListener).apply {
                                filterQuery = group.group.id
                                vehicles = group.listOfVehicle
                            }
                        continue
                    }
                    // containsKey has already matched here, so the continue only happens if the
                    // stored value is null.
                    val existing = groupDetailsAdapter.vehicleAdapters[group.group.id] ?: continue
                    vehicleAdapters[group.group.id] = existing
                }
                // The whole map is replaced, so adapters of groups that are no longer selected are
                // dropped.
                groupDetailsAdapter.vehicleAdapters = vehicleAdapters
                groupDetailsAdapter.notifyDataSetChanged()
                val isEmpty = selected.isEmpty()
                val divider = fragment.binding.divider
                // The divider is hidden only when no group is selected.
                if (isEmpty) {
                    divider.hide()
                } else {
                    divider.show()
                }
            }
            else -> {
                val parameters = value as List<FilterAdditionalParameter>
                fragment.updateTitle()
                val adapter = fragment.additionalParametersAdapter
                adapter.parameters = parameters
                adapter.notifyDataSetChanged()
            }
        }
    }
}
