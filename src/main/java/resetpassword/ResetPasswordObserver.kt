package resetpassword

import androidx.lifecycle.Observer
import eu.cyrotix.ui.password.reset.ResetPasswordViewModel

/** Both kinds revalidate the form whenever an observed field changes. */
class ResetPasswordObserver(
        val viewModel: ResetPasswordViewModel,
        val kind: Int
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // The emitted value is ignored, so null revalidates too, and both kinds do the same.
        when (kind) {
            0 -> viewModel.updateValidation()
            else -> viewModel.updateValidation()
        }
    }
}
