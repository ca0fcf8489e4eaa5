/*
 * Pushes each value from an observed LiveData into the fragment's adapter and redraws the list;
 * the value is cast unchecked, so it must have the type that kind expects or onChanged throws
 * ClassCastException.
 */
package app.agreements.callbacks

import androidx.lifecycle.Observer
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.ui.settings.agreements.AgreementsFragment

// kind 0 updates the adapter's agreements, any other kind its selected ids
class AgreementsFragmentObserver(
        private val fragment: AgreementsFragment,
        private val kind: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        if (kind == 0) {
            fragment.adapter.agreements = it as List<Agreement>
            // Redraws every row, since no per-item change is computed.
            fragment.adapter.notifyDataSetChanged()
        } else {
            fragment.adapter.selectedIds = it as MutableSet<String>
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
