/*
 * Geocoder callback with the same logic: the first address found replaces any history entry that
 * shares its first line and goes to the end of the list.
 */
package eu.cyrotix.ui.valuation

import android.location.Address

class HistoryAddressUpdater(val model: ValuationViewModel) : Function1<List<Address>, Unit> {
    override fun invoke(addresses: List<Address>) {
        // An empty result leaves the history untouched.
        val selected = addresses.firstOrNull() ?: return
        val existingIndex = model.addressHistory.value?.indexOfFirst { it.getAddressLine(0) == selected.getAddressLine(0) } ?: -1
        if (existingIndex != -1) {
            model.addressHistory.value?.removeAt(existingIndex)
        }
        model.addressHistory.value?.add(selected)
    }
}
