/*
 * Handles the user-existence check: clears the loading flag, then sends a known number to the
 * login password step and an unknown one to registration, or shows the error with a retry.
 */
package login

import eu.cyrotix.ui.login.LoginViewModel

import io.reactivex.functions.Consumer

class UserExistConsumer(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String,
    private val isoCode: String
) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        // refreshing is set to false first on both the found and not-found paths.
        viewModel.refreshing.setValue(false)
        if (t) {
            viewModel.dispatcher.toLoginPassword(phoneNumber, isoCode)
        } else {
            // Registration is opened with popUpToLogin and isFromLogin both true.
            viewModel.dispatcher.toRegisterPassword(phoneNumber, isoCode, popUpToLogin = true, isFromLogin = true)
        }
    }
}

class UserExistErrorConsumer(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String,
    private val isoCode: String
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.refreshing.setValue(false)
        // The retry lambda reruns checkIfUserExist with the same phone number and ISO code.
        viewModel.showError(t, { viewModel.checkIfUserExist(phoneNumber, isoCode) }, null)
    }
}
