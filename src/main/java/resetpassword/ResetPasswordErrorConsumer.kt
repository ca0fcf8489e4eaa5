/*
 * Maps failures from the password reset flow onto dialogs, error messages with retries, or
 * navigation through the view model. Both kinds first clear the refreshing flag and then pick a
 * reaction by the throwable's type. Kind 0 retries through onResetClick and the other kind through
 * login.
 */
package resetpassword

import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.ui.R
import eu.cyrotix.ui.password.reset.ResetPasswordViewModel
import io.reactivex.functions.Consumer

/** Kind 0 handles errors of the reset request, any other kind handles errors of the following login. */
class ResetPasswordErrorConsumer(
        val viewModel: ResetPasswordViewModel,
        val kind: Int
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        when (kind) {
            0 -> {
                // Cleared before any dialog or navigation so that the loading indicator stops in
                // every branch.
                viewModel.refreshing.setValue(false)
                // Only CodeExpired and InvalidCode get fixed dialogs, and every other throwable is
                // passed to showError with its retry.
                when (t) {
                    is ExceptionBase.CodeExpired -> viewModel.showDialog(
                            R.string.error_code_expired_requests,
                            R.string.error_code_expired_requests_title,
                            R.drawable.ic_bridman_trouble,
                            R.string.common_close
                    )
                    is ExceptionBase.InvalidCode -> viewModel.showDialog(
                            R.string.error_invalid_code,
                            R.string.error_invalid_code_title,
                            R.drawable.ic_bridman_trouble,
                            R.string.common_close
                    )
                    else -> viewModel.showError(t, { viewModel.onResetClick() }, null)
                }
            }
            else -> {
                viewModel.refreshing.setValue(false)
                if (t is ExceptionBase.UserNotConfirmed) {
                    // The password value is force-unwrapped, so this throws if it is null at this
                    // point.
                    viewModel.dispatcher.toSignUpConfirmation(
                            viewModel.userName,
                            viewModel.password.value!!,
                            viewModel.storedValue,
                            isFromLogin = true,
                            isSimplified = false
                    )
                } else if (t is TransportError) {
                    // Transport errors only reroute when their code maps to UNVERIFIED_DEVICE, and
                    // other codes fall through to the login retry.
                    if (t.codeToApiError() == ApiError.UNVERIFIED_DEVICE) {
                        // App check is reset before navigating, and this path opens the simplified
                        // confirmation, unlike the UserNotConfirmed path.
                        viewModel.appCheckRepository.resetAppCheck()
                        viewModel.dispatcher.toSignUpConfirmation(
                                viewModel.userName,
                                viewModel.password.value!!,
                                viewModel.storedValue,
                                isFromLogin = true,
                                isSimplified = true
                        )
                    } else {
                        viewModel.showError(t, { viewModel.login() }, null)
                    }
                } else {
                    viewModel.showError(t, { viewModel.login() }, null)
                }
            }
        }
    }
}
