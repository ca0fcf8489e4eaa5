/*
 * Binds one row per vehicle group on the filter details screen. Each row has a title with the
 * count of selected vehicles, a select-all or clear-all button, a nested vehicle list and the
 * group's tariff. Button and vehicle clicks go to the two constructor callbacks keyed by group id.
 * Nested adapters are looked up by group id in vehicleAdapters.
 */
package eu.cyrotix.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.domain.model.FilterGroup
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewFilterGroupDetailsItemBinding

class FilterGroupDetailsAdapter(
  val onClickChangeSelectionListener: (String, Boolean) -> Unit,
  val onClickVehicleListener: (String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var vehicleAdapters: MutableMap<String, FilterVehiclesInGroupAdapter> = mutableMapOf()
  var groups: List<FilterGroup> = listOf()

  inner class ViewHolder(val binding: ViewFilterGroupDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)

  override fun getItemCount(): Int {
    return groups.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as ViewHolder
    val group = groups[position]
    // The count is recomputed from isSelected on each bind; for example, a group named "COMPACT"
    // with 2 selected vehicles gets the title "Compact (2)".
    val selectedItems = group.listOfVehicle.filter { it.isSelected }
    holder.binding.title.text = "${group.group.name} (${selectedItems.size})".lowercase().replaceFirstChar { it.uppercase() }
    // When every vehicle is selected the button offers to clear all, otherwise to select all. An
    // empty group counts as fully selected because 0 equals 0.
    val textChanger = if (selectedItems.size == group.listOfVehicle.size) {
      R.string.filters_clear_all_metamodels
    } else {
      R.string.filters_select_all_metamodels
    }
    holder.binding.changeSelection.text = holder.binding.root.context.getString(textChanger)
    holder.binding.changeSelection.setOnClickListener {
      // The Boolean is true when not all vehicles are selected, meaning the click asks to select
      // all; false asks to clear.
      onClickChangeSelectionListener(group.group.id, selectedItems.size != group.listOfVehicle.size)
    }

    // When no adapter is stored for the group, a new one is built but not put into the map, so
    // every such bind creates another instance.
    val adapter = vehicleAdapters[group.group.id] ?: run {
      FilterVehiclesInGroupAdapter(onClickVehicleListener).also {
        it.filterQuery = group.group.id
        it.vehicles = group.listOfVehicle
      }
    }
    // Skips reassigning the same adapter, so rebinding the row does not reset the nested list.
    if (holder.binding.vehiclesGroupList.adapter != adapter) {
      holder.binding.vehiclesGroupList.adapter = adapter
    }
    holder.binding.offerView.tariff = group.tariff
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(ViewFilterGroupDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }
}
