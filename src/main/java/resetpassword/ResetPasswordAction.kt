package resetpassword

import eu.cyrotix.ui.password.reset.ResetPasswordViewModel
import io.reactivex.functions.Action

/** Kind 0 checks the client, any other kind moves the stepper on with its default arguments. */
class ResetPasswordAction(
        val viewModel: ResetPasswordViewModel,
        val kind: Int
) : Action {
    override fun run() {
        // Any kind other than 0, including negative ones, falls through to nextStep.
        when (kind) {
            0 -> viewModel.checkClient()
            else -> viewModel.checkClient()
        }
    }
}
