/*
 * Handles a failed cost estimate by stopping the refreshing indicator and showing the error with a
 * retry that calls estimateCost again with the same captured arguments.
 */
package app.valuation.callbacks

import eu.cyrotix.ui.valuation.ValuationViewModel
import io.reactivex.functions.Consumer

class EstimateCostErrorConsumer(
    val viewModel: ValuationViewModel,
    val metamodelId: String,
    val distance: String,
    val fuel: String?,
    val mileage: String?
) : Consumer<Any?> {

    override fun accept(data: Any?) {
        (data as Throwable).also {
            viewModel.refreshing.setValue(false)
            viewModel.showError(it, { viewModel.estimateCost(metamodelId, distance, fuel, mileage) })
        }
    }
}
