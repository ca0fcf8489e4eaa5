/*
 * Applies the results of the valuation screen's loaders to a ValuationViewModel; the kind fixed at
 * construction decides what data holds and which LiveData it updates. The kinds cover the user
 * route, the address history list, the metamodel load and its error, the cost estimate, and a
 * generic item list. The metamodel branch does the most work. It keeps only metamodels offered by
 * some tariff and pairs each with a vehicle to show. It then publishes the sorted groups, the
 * per-group lists and the selected group, and clears loading.
 */
package app.valuation.callbacks

import android.location.Address
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.domain.models.MetamodelsPerGroup
import eu.cyrotix.domain.models.UserRoute
import eu.cyrotix.domain.models.VehicleWithMetamodel
import eu.cyrotix.ui.valuation.ValuationViewModel
import io.reactivex.functions.Consumer

class MetamodelsConsumer(
    val viewModel: ValuationViewModel,
    val kind: Int
) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(data: Any?) {
        when (kind) {
            0 -> {
                viewModel.userRoute.setValue(data as UserRoute)
                viewModel.refreshing.setValue(false)
            }
            1 -> {
                (data as Address)

                // The current list is changed in place and posted again; when there is none yet, a
                // new one-element list is started.
                viewModel.historyAddresses.postValue(
                    viewModel.historyAddresses.value
                        ?.apply { add(data) } ?: mutableListOf(data)
                )
            }
            2 -> {
                viewModel.historyAddresses.postValue(mutableListOf())
            }
            // Kind 3 carries a Result. A failure shows the error with a choice to retry or
            // navigate back, and a success is processed below.
            3 -> {
                (data as Result<List<VehicleMetamodel>>).let { result ->
                    result.exceptionOrNull()
                        ?.also { viewModel.showError(it, viewModel::metamodelsLoadErrorRetry, viewModel.dispatcher::navigateBack) }
                        ?: run {
                            val metamodelsForGroups =
                                result.getOrThrow().filter {
                                    viewModel.tariffs.map { route -> route.metamodelIds }
                                        .flatten().contains(it.id)
                                }.map {
                                    // The paired vehicle is null while userLocation is empty. It
                                    // is the selected vehicle when that vehicle has this
                                    // metamodel. Otherwise it is the nearest vehicle of this
                                    // metamodel with a known distance, falling back to the first
                                    // such vehicle. Example: distances null, 300 and 120 pick the
                                    // vehicle at 120, and all null picks the first.
                                    it to if (viewModel.userLocation.isEmpty()) null else
                                        if (it.id == viewModel.selectedVehicle?.metamodelId) viewModel.selectedVehicle else
                                            viewModel.vehicles.filter { v -> v.metaModel.id == it.id }.let { sameMetamodels ->
                                                if (sameMetamodels.any { v -> v.distance != null }) sameMetamodels.filter { v -> v.distance != null }.minByOrNull { v -> v.distance!! } else sameMetamodels.firstOrNull()
                                            }
                                }
                            // Groups are sorted by name before duplicates by id are dropped, so
                            // for each id the first group object in name order is kept.
                            viewModel.groups.setValue(
                                metamodelsForGroups.map { it.first }.groupBy { it.group }.keys.let { groups ->
                                    groups.sortedBy { group ->
                                        group.name
                                    }.distinctBy { group ->
                                        group.id
                                    }
                                }
                            )
                            viewModel.metamodelsPerGroup = metamodelsForGroups.groupBy { it.first.group }.map {
                                MetamodelsPerGroup(
                                    it.key,
                                    it.value.map { values ->
                                        VehicleWithMetamodel(
                                            values.first,
                                            values.second
                                        )
                                    }
                                )
                            }.toList()
                            viewModel.selectedGroup.setValue(viewModel.selectedVehicle?.metaModel?.group)
                            viewModel.loading.setValue(false)
                        }
                }
            }
            4 -> {
                viewModel.showError(data as Throwable, viewModel::metamodelsLoadRetry, viewModel.dispatcher::navigateBack)
            }
            5 -> {
                viewModel.estimatedCost.postValue(data as String?)
                viewModel.refreshing.setValue(false)
                // The analytics event is logged only when a price arrived and a metamodel is
                // selected.
                data?.also { totalPrice ->
                    viewModel.selectedMetamodel.value
                        ?.also { vehicle ->
                            viewModel.analytics.logEvent("click_rent_estimation") {
                                param("value", totalPrice)
                                param(FirebaseAnalytics.Param.CURRENCY, "PLN")
                                param("car_type", vehicle.vehicleType.type)
                                param("car_model", vehicle.make + " " + vehicle.model)
                                param("car_group", vehicle.group.name)
                            }
                        }
                }
            }
            else -> {
                viewModel.items.setValue(data as List<Any>?)
            }
        }
    }
}
