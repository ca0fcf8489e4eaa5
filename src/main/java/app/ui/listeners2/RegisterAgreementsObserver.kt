/*
 * Pushes LiveData changes into the fragment's adapter and redraws the whole list. Index 0 replaces
 * the agreement list, and any other index replaces the set of accepted ids.
 */
package app.ui.listeners2

import androidx.lifecycle.Observer
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsFragment

class RegisterAgreementsObserver(val fragment: RegisterAgreementsFragment, val index: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> fragment.run {
                adapter.agreements = value as List<Agreement>
                adapter.notifyDataSetChanged()
            }
            else -> fragment.run {
                adapter.acceptedIds = value as MutableSet<String>
                adapter.notifyDataSetChanged()
            }
        }
    }
}
