/*
 * Handles the results of loading vehicle types for the filter screen, with kind choosing the case.
 * In kind 0 a successful list is narrowed to the types covered by the current tariffs, grouped,
 * marked as selected from initValues and published to mutableGroups. A failed Result shows an
 * error with the first retry and back actions. Any other kind treats the item as a thrown error
 * and uses the second pair of actions.
 */
package filter.ui.listeners

import eu.cyrotix.base.domain.model.FilterGroup
import eu.cyrotix.base.domain.model.FilterGroupDetails
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.ui.filter.FilterVehiclesViewModel
import eu.cyrotix.ui.filter.LoadTypesFirstNavigateBack
import eu.cyrotix.ui.filter.LoadTypesFirstRetry
import eu.cyrotix.ui.filter.LoadTypesGroupOrderComparator
import eu.cyrotix.ui.filter.LoadTypesSecondNavigateBack
import eu.cyrotix.ui.filter.LoadTypesSecondRetry
import io.reactivex.functions.Consumer

class FilterLoadTypesConsumer : Consumer<Any?> {

    constructor(viewModel: FilterVehiclesViewModel, initValues: Array<String>, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.initValues = initValues
    }

    private val kind: Int
    private val viewModel: FilterVehiclesViewModel
    private val initValues: Array<String>

    override fun accept(item: Any?) {
        when (kind) {
            0 -> {
                val types = item as Result<List<VehicleMetamodel>>
                types.onSuccess { items ->
                    val tariffsResult = viewModel.getOffersUseCase.offersSubject.value
                    val foundTariffs = tariffsResult?.getOrNull()?.tariffs
                    // Only vehicle types covered by some tariff are offered
                    val tariffIds = foundTariffs?.flatMap { tariff ->
                        tariff.metamodelIds
                    } ?: emptyList()
                    // For example, if tariffs cover ids a and b and the loaded types are a, c and
                    // b, then a and b are kept.
                    val availableItems = items.filter {
                        tariffIds.contains(it.id)
                    }
                    // groupBy keeps groups in the order they first appear, and the comparator
                    // below then sets the final order.
                    val groupedMap = availableItems.groupBy { metamodel -> metamodel.group }
                    viewModel.mutableGroups.setValue(
                        groupedMap.map { entry ->
                            val group = entry.key
                            val metamodels = entry.value
                            // A group counts as selected once any of its types is in initValues;
                            // after that the flag is no longer checked.
                            var isGroupSelected = false
                            val details = metamodels.map { metamodel ->
                                if (!isGroupSelected) {
                                    isGroupSelected = initValues.contains(metamodel.id)
                                }
                                FilterGroupDetails(metamodel, initValues.contains(metamodel.id))
                            }
                            // Each group's tariff list holds the tariffs that cover its first
                            // type; first() cannot fail here, because groupBy never makes an empty
                            // group.
                            FilterGroup(
                                group = group,
                                listOfVehicle = details,
                                tariff = foundTariffs?.filter { tariff ->
                                    tariff.metamodelIds.contains(metamodels.first().id)
                                },
                                isSelected = isGroupSelected
                            )
                        }.sortedWith(LoadTypesGroupOrderComparator())
                    )
                    // Button states are recomputed after the new groups are set, and only then is
                    // loading cleared.
                    viewModel.updateButtonStates()
                    viewModel.loading.setValue(false)
                }.onFailure { error ->
                    viewModel.showError(
                        error,
                        LoadTypesFirstRetry(viewModel, initValues),
                        LoadTypesFirstNavigateBack(viewModel.dispatcher)
                    )
                }
            }
            else -> {
                // Kind values other than 0 treat the item as a Throwable, so the cast fails for
                // any other value.
                val error = item as Throwable
                viewModel.showError(
                    error,
                    LoadTypesSecondRetry(viewModel, initValues),
                    LoadTypesSecondNavigateBack(viewModel.dispatcher)
                )
            }
        }
    }
}
