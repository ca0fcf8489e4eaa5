/*
 * Applies one observed value of the valuation screen to its adapters, fields or view model, with
 * the source picked by the code given at construction. Route, one-way, time, parking and distance
 * changes refresh the vehicle adapter or form fields and then call recalculate. Start and target
 * text request address suggestions. Group, selected-vehicle and group-list changes refill the
 * vehicle and group adapters, and any other code loads address hints. Each branch casts the value
 * to its own type, so every code must be paired with a source of that type.
 */
package app.valuation.callbacks

import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.domain.models.UserRoute
import eu.cyrotix.ui.data.AddressHints
import eu.cyrotix.ui.valuation.ValuationFragment

/**
 * Main valuation fragment observer
 */
class ValuationObserver(private val valuationFragment: ValuationFragment, private val which: Int): Observer<Any?> {

    override fun onChanged(preparedValue: Any?) {
        when (which) {
            0 -> {
                val route = preparedValue as UserRoute?
                if (route != null) {
                    // The route distance is divided by 1000 and truncated, e.g. 12750 gives 12 for
                    // distanceKm.
                    valuationFragment.vehicleAdapter.distanceKm = (route.distance / 1000).toInt()
                    valuationFragment.vehicleAdapter.notifyDataSetChanged()
                }
                // Recalculation runs even when the route is null.
                valuationFragment.viewModel.recalculate()
            }
            1 -> {
                val isOneWay = preparedValue as Boolean
                // The adapter is enabled only for one-way trips; a null value would fail the cast.
                valuationFragment.vehicleAdapter.isEnabled = isOneWay
                valuationFragment.vehicleAdapter.notifyDataSetChanged()

                valuationFragment.viewModel.recalculate()
            }
            2 -> {
                val filter = preparedValue as String?
                valuationFragment.vehicleAdapter.filter = filter
                valuationFragment.vehicleAdapter.notifyDataSetChanged()
            }
            3 -> {
                val startLocation = preparedValue as String
                // Suggestions follow text changes only while the matching field has focus; the
                // target branch below works the same way.
                if (valuationFragment.binding.valuationStartLocation.hasFocus()) {
                    valuationFragment.viewModel.suggestAddress(startLocation)
                }
            }
            4 -> {
                val targetLocation = preparedValue as String
                if (valuationFragment.binding.valuationTargetLocation.hasFocus()) {
                    valuationFragment.viewModel.suggestAddress(targetLocation)
                }
            }
            5 -> {
                val time = preparedValue as Long?
                if (time != null) {
                    valuationFragment.showFormattedValue(valuationFragment.binding.valuationTime, time)
                    // A zero time is displayed, but the drawables are kept and recalculation is
                    // skipped.
                    if (time != 0L) {
                        valuationFragment.binding.valuationTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        valuationFragment.viewModel.recalculate()
                    }
                }
            }
            6 -> {
                val parking = preparedValue as Long?
                if (parking != null) {
                    valuationFragment.showFormattedValue(valuationFragment.binding.valuationParking, parking)
                    valuationFragment.viewModel.recalculate()
                }
            }
            7 -> {
                // The distance is mirrored into amountInput, where null shows as empty text, and
                // then recalculate runs.
                val distance = preparedValue as String?
                valuationFragment.binding.amountInput.setText(distance)
                valuationFragment.viewModel.recalculate()
            }
            8 -> {
                val group = preparedValue as VehicleMetamodel.Group?

                if(!valuationFragment.viewModel.isSingleVehicle) {
                    // Group handling is skipped in single-vehicle mode, where code 9 fills the
                    // list instead.
                    valuationFragment.metamodelGroupAdapter.selectedGroup = group
                    valuationFragment.metamodelGroupAdapter.notifyDataSetChanged()

                    if (group != null) {
                        // first throws if metamodelsPerGroup has no entry with the group's id.
                        valuationFragment.vehicleAdapter.setVehicles(valuationFragment.viewModel.metamodelsPerGroup
                            .first {
                                it.group.id == group.id
                            }.vehicles
                            .map { it.metamodel }
                        )

                        // indexOfFirst gives -1 when the selected metamodel is not in the new
                        // list.
                        valuationFragment.binding.valuationVehiclesList.setCurrentItem(
                            valuationFragment.vehicleAdapter.vehicleMetamodels.indexOfFirst { it.id == valuationFragment.viewModel.selectedMetamodel.value?.id },
                            false
                        )
                        // The posted action runs later from the list's message queue, after this
                        // update.
                        valuationFragment.binding.valuationVehiclesList.post(SelectedVehiclePageAction(valuationFragment))

                    } else {
                        valuationFragment.vehicleAdapter.setVehicles(emptyList())
                    }

                    // Both location fields lose focus after a group change; code 9 does the same
                    // in every mode.
                    valuationFragment.binding.valuationStartLocation.clearFocus()
                    valuationFragment.binding.valuationTargetLocation.clearFocus()
                }
            }
            9 -> {
                val selectedVehicle = preparedValue as VehicleMetamodel?

                if(valuationFragment.viewModel.isSingleVehicle) {

                    // In single-vehicle mode the list shows only the selected vehicle and is
                    // hidden when it is null, with the old adapter content kept.
                    if (selectedVehicle != null) {
                        valuationFragment.vehicleAdapter.setVehicles(listOf(selectedVehicle))

                    }

                    valuationFragment.binding.valuationVehiclesList.setVisible(selectedVehicle != null)
                }

                valuationFragment.binding.valuationStartLocation.clearFocus()
                valuationFragment.binding.valuationTargetLocation.clearFocus()
            }
            10 -> {
                val vehicleGroups = preparedValue as List<VehicleMetamodel.Group>

                valuationFragment.metamodelGroupAdapter.groups = vehicleGroups
                valuationFragment.metamodelGroupAdapter.notifyDataSetChanged()
            }
            else -> {
                // The cast has no null check, so this code needs a source that always holds
                // AddressHints.
                val addressHints = preparedValue as AddressHints

                with(valuationFragment.addressAdapter) {
                    this.hints = addressHints
                    with(addressItems) {
                        clear()
                        // Items are cleared first, and then history hints are listed ahead of
                        // address hints.
                        addAll(addressHints.historyHints + addressHints.addressHints)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
