/*
 * Handles the results of the email registration step for a RegisterEmailViewModel, with caseIndex
 * deciding how each value is read: 0 treats it as an EmailStatus, and any other index as a
 * Throwable. An UPDATED status moves on to checking the client. Any other outcome stops refreshing
 * and either routes to the already-exists screen or shows an error whose retry repeats
 * onNextClick.
 */
package app.registration.email

import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.domain.models.EmailStatus
import eu.cyrotix.ui.registration.email.RegisterEmailViewModel
import io.reactivex.functions.Consumer

class RegisterEmailConsumer(private val viewModel: RegisterEmailViewModel, private val caseIndex: Int): Consumer<Any> {
    override fun accept(result: Any) {
        when(caseIndex){
            0 -> {
                // A null status is allowed here and, not being UPDATED, leads to the
                // already-exists screen.
                val status = result as EmailStatus?
                if (status == EmailStatus.UPDATED) {
                    viewModel.checkClient()
                } else {
                    viewModel.refreshing.setValue(false)
                    viewModel.dispatcher.toEmailAlreadyExists()
                }
            }
            else -> {
                val error = result as Throwable
                viewModel.analytics.logSignUpError(error)
                viewModel.refreshing.setValue(false)
                if (error is TransportError && error.httpCode == 409) {
                    // The address is already registered, so the flow moves on instead of showing an error
                    if (error.serverMessage.contains(EmailStatus.ALREADY_EXISTS.toString())) {
                        viewModel.dispatcher.toEmailAlreadyExists()
                        return
                    }
                }
                viewModel.showError(error, { viewModel.onNextClick() }, null)
            }
        }
    }
}
