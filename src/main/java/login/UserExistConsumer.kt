package login

import eu.cyrotix.ui.login.LoginViewModel

import io.reactivex.functions.Consumer

class UserExistConsumer(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String,
    private val isoCode: String
) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        // refreshing.j(false) is called first on both the found and not-found paths.
        viewModel.refreshing.j(false)
        if (t) {
            viewModel.dispatcher.onUserExists(phoneNumber, isoCode)
        } else {
            viewModel.dispatcher.onUserNotFound(phoneNumber, isoCode, true, true)
        }
    }
}

class UserExistErrorConsumer(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String,
    private val isoCode: String
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.refreshing.j(false)
        // The retry action repeats the same check with the same phone number and ISO code.
        viewModel.showError(t, { viewModel.checkIfUserExist(phoneNumber, isoCode) }, null)
    }
}
