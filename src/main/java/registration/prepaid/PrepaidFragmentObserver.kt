/*
 * Routes the fragment's LiveData updates by kind: kind 0 replaces the adapter's prepaid
 * configuration list and redraws it, while any other kind ignores the value and calls waitForPush.
 */
package registration.prepaid

import androidx.lifecycle.Observer

import eu.cyrotix.domain.models.PrepaidConfiguration
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidFragment

// kind selects which of the fragment's observers this instance acts as
class PrepaidFragmentObserver(val fragment: RegisterPrepaidFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(kind) {
            0 -> { fragment.run {
        adapter.prepaidConfigurations = it as List<PrepaidConfiguration>
        adapter.notifyDataSetChanged()
        } }
            else -> { fragment.run { waitForPush() } }
        }
    }

}
