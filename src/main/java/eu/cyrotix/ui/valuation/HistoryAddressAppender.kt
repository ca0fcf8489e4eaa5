/*
 * Geocoder callback that moves the first address found to the end of the history, dropping an
 * earlier entry with the same first line: [A, B, C] plus A' gives [B, C, A'].
 */
package eu.cyrotix.ui.valuation

import android.location.Address

class HistoryAddressAppender(private val model: ValuationViewModel) : Function1<List<Address>, Unit> {
    override fun invoke(addresses: List<Address>) {
        // An empty geocoder result leaves the history unchanged.
        val latest = addresses.firstOrNull() ?: return
        val duplicateIndex = model.addressHistory.value?.indexOfFirst { it.getAddressLine(0) == latest.getAddressLine(0) } ?: -1
        if (duplicateIndex != -1) {
            model.addressHistory.value?.removeAt(duplicateIndex)
        }
        model.addressHistory.value?.add(latest)
    }
}
