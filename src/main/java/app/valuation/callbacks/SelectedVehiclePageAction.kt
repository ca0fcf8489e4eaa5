package app.valuation.callbacks

import eu.cyrotix.ui.valuation.ValuationFragment

/**
 * Shows the page of the selected metamodel once the vehicle list has laid out its new pages.
 */
class SelectedVehiclePageAction(private val valuationFragment: ValuationFragment) : Runnable {
    override fun run() {
        val index = valuationFragment.vehicleAdapter.vehicles.indexOfFirst {
            it.id == valuationFragment.viewModel.selectedMetamodel.value?.id
        }
        if (index >= 0) {
            valuationFragment.binding.viewPager.setCurrentItem(index, false)
        }
    }
}
