/*
 * Re-runs the change-password form's validation whenever any observed field changes. Every kind
 * calls updateValidation in the same way.
 */
package app.password

import androidx.lifecycle.Observer

// Revalidates the password form whenever one of its observed fields changes.
class ChangePasswordObserver(
    val viewModel: eu.cyrotix.ui.password.change.ChangePasswordViewModel,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value is cast but not used. A non-String value would throw
                // ClassCastException here.
                val newValue = value as String?
                viewModel.updateValidation()
            }
            1 -> {
                val oldValue = value as String?
                viewModel.updateValidation()
            }
            else -> {
                val confirmNewValue = value as String?
                viewModel.updateValidation()
            }
        }
    }
}
