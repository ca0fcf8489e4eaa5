/*
 * Re-runs the view model's password validation whenever an observed value changes; both codes do
 * the same, and the value itself is never read.
 */
package app.registration.listeners

import androidx.lifecycle.Observer
import eu.cyrotix.ui.registration.password.RegisterPasswordFragment

class RegisterPasswordObserver(
    private val fragment: RegisterPasswordFragment,
    private val which: Int,
): Observer<Any?> {
    override fun onChanged(preparedValue: Any?) {
        when (which) {
            0 -> {
                fragment.viewModel.validatePassword()
            }
            else -> {
                fragment.viewModel.validatePassword()
            }
        }
    }
}
