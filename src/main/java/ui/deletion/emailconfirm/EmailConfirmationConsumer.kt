/*
 * Handles Rx emissions for the delete-account e-mail confirmation screen. The mode chosen at
 * construction decides how the emitted value is cast and which view-model state it updates.
 */
package ui.deletion.emailconfirm

import eu.cyrotix.ui.deletion.email_confirm.DeleteAccountEmailConfirmationViewModel
import eu.cyrotix.ui.deletion.email_confirm.GetEmailErrorHandler
import eu.cyrotix.ui.deletion.email_confirm.GetEmailRetryHandler
import eu.cyrotix.ui.deletion.email_confirm.VerifyCodeErrorHandler

import io.reactivex.functions.Consumer

class EmailConfirmationConsumer(
    val viewModel: DeleteAccountEmailConfirmationViewModel,
    val mode: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Mode 0 handles a code verification error, mode 1 the loaded e-mail, any other mode an e-mail loading error.
        when (mode) {
            0 -> {
                // In this mode t must be a Throwable or the cast throws; the entered code is
                // cleared and verifying ends before the error is shown, with no retry handler.
                val error = t as Throwable
                viewModel.verificationCode.setValue("")
                viewModel.verifying.setValue(false)
                viewModel.showError(error, VerifyCodeErrorHandler, null)
            }
            1 -> {
                // A null e-mail is stored as null without masking.
                val email = t as String?
                viewModel.loading.setValue(false)
                // Masks every character between the first one and the "@".
                viewModel.emailData.setValue(email?.let {
                    val bracketIndex = it.indexOf("@")
                    val subString = it.substring(1, bracketIndex)

                    it.replaceRange(
                        startIndex = 1,
                        endIndex = bracketIndex,
                        replacement = subString.map { "*" }.joinToString("")
                    )

                })
            }
            else -> {
                // Unlike a verification error, a failure to load the e-mail gets a retry handler
                // built from the view model's dispatcher.
                val error = t as Throwable
                viewModel.showError(
                    error,
                    GetEmailErrorHandler(viewModel),
                    GetEmailRetryHandler(viewModel.dispatcher)
                )
            }
        }
    }
}
