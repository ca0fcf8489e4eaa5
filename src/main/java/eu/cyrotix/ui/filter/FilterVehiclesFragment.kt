/*
 * A screen for editing vehicle filters: from the Filters in its navigation arguments it builds
 * seven additional-parameter toggles and starts loading vehicle groups, shows them in three lists,
 * and returns the chosen filters to the previous screen as a fragment result. Each adapter
 * callback changes objects inside the view model's current LiveData list in place, writes that
 * same list back so observers are notified again, and asks the view model to recompute button
 * states. The observers push every emission into the adapters and refresh the title count. The
 * apply button sets the result first and then navigates back.
 */
package eu.cyrotix.ui.filter

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer

import eu.cyrotix.base.domain.model.FilterAdditionalParameter
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.data.Filters
import eu.cyrotix.ui.databinding.FragmentFilterVehiclesBinding
import eu.cyrotix.ui.utils.BaseColor

class FilterVehiclesFragment :
    BaseFragment<FilterVehiclesViewModel, FragmentFilterVehiclesBinding>(FilterVehiclesViewModel::class) {

    override val layoutId = R.layout.fragment_filter_vehicles

    override val themeColor = BaseColor.PRIMARY

    /**
     * Tapping a group flips its isSelected and also marks all of its vehicles selected, whether
     * the group is being turned on or off. Example: an unselected group with two unselected
     * vehicles becomes selected with both vehicles selected; a second tap unselects the group but
     * leaves both vehicles selected.
     */
    val groupTypeAdapter = FilterGroupTypeAdapter { groupId ->
        val groups = viewModel.mutableGroups.value.orEmpty()
        groups.firstOrNull { it.group.id == groupId }?.apply {
            isSelected = !isSelected
            listOfVehicle.forEach { it.isSelected = true }
        }
        // MutableLiveData.setValue notifies observers even when the same list object is assigned,
        // which is what makes the in-place edits above visible; it must run on the main thread.
        viewModel.mutableGroups.value = groups
        viewModel.updateButtonStates()
    }

    val groupDetailsAdapter = FilterGroupDetailsAdapter(
        onClickChangeSelectionListener = { groupId, isChecked ->
            val groups = viewModel.mutableGroups.value.orEmpty()
            groups.firstOrNull { it.group.id == groupId }?.apply {
                // The group checkbox sets all of the group's vehicles to the checkbox state, while
                // the vehicle callback below flips only the one vehicle matched by metamodel id.
                listOfVehicle.forEach { it.isSelected = isChecked }
            }
            viewModel.mutableGroups.value = groups
            viewModel.updateButtonStates()
        },
        onClickVehicleListener = { groupId, vehicleMetamodelId ->
            val groups = viewModel.mutableGroups.value.orEmpty()
            groups.firstOrNull { it.group.id == groupId }
                ?.listOfVehicle?.firstOrNull { it.metamodel.id == vehicleMetamodelId }
                ?.apply { isSelected = !isSelected }
            viewModel.mutableGroups.value = groups
            viewModel.updateButtonStates()
        }
    )

    val additionalParametersAdapter = FilterAdditionalParameterAdapter { parameterType ->
        val parameters = viewModel.mutableAdditionalParameters.value.orEmpty()
        // An unknown type matches nothing, so the list is re-emitted unchanged.
        parameters.firstOrNull { it.type == parameterType }
            ?.apply { isSelected = !isSelected }
        viewModel.mutableAdditionalParameters.value = parameters
        viewModel.updateButtonStates()
    }

    override fun observeViewModel() {
        // The title is refreshed after either list changes, so its count follows both groups and
        // parameters.
        viewModel.groups.observe(this, Observer {
            groupTypeAdapter.groups = it
            groupDetailsAdapter.groups = it
            updateTitle()
        })
        viewModel.additionalParameters.observe(this, Observer {
            additionalParametersAdapter.parameters = it
            updateTitle()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments.
        val filters = FilterVehiclesFragmentArgs.fromBundle(requireArguments()).filters
        val selectedAdditionalParameters = filters.selectedAdditionalParameters
        // One entry per parameter type, in fixed order, each selected when its type came in
        // selected. Example: incoming [WASH, ELECTRIC] gives seven entries with only WASH and
        // ELECTRIC true.
        viewModel.mutableAdditionalParameters.value = mutableListOf(
            FilterAdditionalParameter(
                FilterAdditionalParameterType.REFUEL,
                selectedAdditionalParameters.contains(FilterAdditionalParameterType.REFUEL)
            ),
            FilterAdditionalParameter(
                FilterAdditionalParameterType.WASH,
                selectedAdditionalParameters.contains(FilterAdditionalParameterType.WASH)
            ),
            FilterAdditionalParameter(
                FilterAdditionalParameterType.KEY_INSIDE,
                selectedAdditionalParameters.contains(FilterAdditionalParameterType.KEY_INSIDE)
            ),
            FilterAdditionalParameter(
                FilterAdditionalParameterType.KID_SEAT,
                selectedAdditionalParameters.contains(FilterAdditionalParameterType.KID_SEAT)
            ),
            FilterAdditionalParameter(
                FilterAdditionalParameterType.ELECTRIC,
                selectedAdditionalParameters.contains(FilterAdditionalParameterType.ELECTRIC)
            ),
            FilterAdditionalParameter(
                FilterAdditionalParameterType.AUTOMATIC,
                selectedAdditionalParameters.contains(FilterAdditionalParameterType.AUTOMATIC)
            ),
            FilterAdditionalParameter(
                FilterAdditionalParameterType.REMAINING_RANGE,
                selectedAdditionalParameters.contains(FilterAdditionalParameterType.REMAINING_RANGE)
            )
        )
        // The previously selected vehicle ids go to loadTypes.
        viewModel.loadTypes(filters.selectedVehicleIds)
        // True when the incoming filters had any selection; for example one selected vehicle id
        // and no parameters gives true, and both lists empty gives false.
        viewModel.forceEnabled = filters.selectedAdditionalParameters.isNotEmpty()
                || filters.selectedVehicleIds.isNotEmpty()
        viewModel.updateButtonStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            // Tapping the status text leaves without setting a result, so the previous screen
            // keeps its filters.
            statusText.setOnClickListener { viewModel.dispatcher.navigateBack() }

            vehicleGroupsList.adapter = groupTypeAdapter
            additionalParametersList.adapter = additionalParametersAdapter
            groupDetailsList.adapter = groupDetailsAdapter

            applyButton.setOnSafeClickListener {
                // The result is set before navigating back so the caller's listener receives it.
                sendFilters()
                viewModel.dispatcher.navigateBack()
            }
        }
    }

    /**
     * The result holds the view model's selected vehicle ids, the types of the selected parameters
     * (an empty array if the parameter list has no value) and countSelected, under the
     * CARS_FILTERS key.
     */
    fun sendFilters() {
        setFragmentResult(
            "CARS_FILTERS_CHANGED",
            bundleOf(
                "CARS_FILTERS" to Filters(
                    viewModel.getSelectedIds().toTypedArray(),
                    viewModel.mutableAdditionalParameters.value?.filter { it.isSelected }
                        ?.map { it.type }
                        .orEmpty().toTypedArray(),
                    viewModel.countSelected()
                )
            )
        )
    }

    fun updateTitle() {
        val count = viewModel.countSelected()
        // With a count of 3 the title reads the filters_title string followed by " (3)"; with 0
        // the count is left off.
        binding.titleText.text = if (count != 0) {
            "${getString(R.string.filters_title)} ($count)"
        } else {
            getString(R.string.filters_title)
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

}
