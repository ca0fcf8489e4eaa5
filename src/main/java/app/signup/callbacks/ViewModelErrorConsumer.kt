/*
 * Handles the failure value of an RxJava stream in the sign-up confirmation flow, with mode
 * picking which step failed. Most modes first turn the view model's refreshing flag off. They then
 * show a fixed message dialog for known ExceptionBase cases, or pass the error to showError with a
 * retry reference bound to the same view model. The simplified and full variants of resend and
 * confirm differ only in that reference. Mode 3 receives a list rather than a Throwable.
 */
package app.signup.callbacks

import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.ui.R
import eu.cyrotix.ui.confirmation.SimplifiedVerificationAction
import eu.cyrotix.ui.confirmation.SimplifiedConfirmReference
import eu.cyrotix.ui.confirmation.ConfirmReference
import eu.cyrotix.ui.confirmation.LoginAndContinueAction
import eu.cyrotix.ui.confirmation.SimplifiedResendCodeReference
import eu.cyrotix.ui.confirmation.ResendCodeReference
import eu.cyrotix.ui.confirmation.SignUpConfirmViewModel
import io.reactivex.functions.Consumer

class ViewModelErrorConsumer(private val viewModel: SignUpConfirmViewModel, private val mode: Int) : Consumer<Any> {
    override fun accept(error: Any) {
        val errorCodeExpiredTitle = R.string.error_code_expired_requests_title
        val tooManyRequestsTitle = R.string.error_too_many_code_requests_title
        val closeButton = R.string.common_close
        val trouble = R.drawable.ic_bridman_trouble
        when (mode) {
            0 -> {
                viewModel.refreshing.value = false
                // Too many code requests get a fixed dialog. Any other error is cast to Throwable
                // and goes to showError with a resend reference for retry.
                if (error is ExceptionBase.TooManyCodesRequested) {
                    viewModel.showMessage(R.string.error_too_many_code_requests, tooManyRequestsTitle, trouble, closeButton)
                } else {
                    viewModel.showError(error as Throwable, SimplifiedResendCodeReference(viewModel), null)
                }
            }
            1 -> {
                viewModel.refreshing.value = false
                viewModel.dispatcher.clearBottomNavigationPageSelection()
            }
            2 -> {
                viewModel.refreshing.value = false
                if (error is ExceptionBase.TooManyCodesRequested) {
                    viewModel.showMessage(R.string.error_too_many_code_requests, tooManyRequestsTitle, trouble, closeButton)
                } else {
                    viewModel.showError(error as Throwable, ResendCodeReference(viewModel), null)
                }
            }
            3 -> {
                // Mode 3 treats the value as a list of device signals, not a Throwable; a value
                // that is not a List throws ClassCastException here.
                val deviceSignals = error as List<*>
                // With an empty list, refreshing is switched on and checkClient runs again.
                // Otherwise the app check state is reset and a dialog offers simplified
                // verification built from these signals, cast to PhotoCategory elements.
                if (deviceSignals.isEmpty()) {
                    viewModel.refreshing.value = true
                    viewModel.checkClient()
                } else {
                    viewModel.appCheckRepository.resetAppCheck()
                    viewModel.showMessage(
                        R.string.error_unverified_device_login_message,
                        R.string.error_unverified_device_login_title,
                        R.drawable.ic_birdman_shield,
                        R.string.error_unverified_device_login_btn,
                        null,
                        SimplifiedVerificationAction(viewModel, deviceSignals as List<PhotoCategory>),
                        null,
                        false
                    )
                }
            }
            4 -> {
                viewModel.refreshing.value = false
                // The cast feeds analytics and also smart-casts error for the showError call
                // below. A non-Throwable value fails here, before any dialog appears.
                viewModel.analytics.logSignUpError(error as Throwable)
                if (error is ExceptionBase.CodeExpired)
                    viewModel.showMessage(R.string.error_code_expired_requests, errorCodeExpiredTitle, trouble, closeButton)
                else if (error is ExceptionBase.InvalidCode)
                    // An invalid code shows no dialog; it only sets loadingStatus to true.
                    viewModel.loadingStatus.value = true
                else {
                    viewModel.showError(error, SimplifiedConfirmReference(viewModel), null)
                }
            }
            5 -> {
                viewModel.refreshing.value = false
                viewModel.analytics.logSignUpError(error as Throwable)
                if (error is ExceptionBase.CodeExpired)
                    viewModel.showMessage(R.string.error_code_expired_requests, errorCodeExpiredTitle, trouble, closeButton)
                else if (error is ExceptionBase.InvalidCode)
                    viewModel.loadingStatus.value = true
                else {
                    viewModel.showError(error, ConfirmReference(viewModel), null)
                }

            }
            else -> {
                viewModel.refreshing.value = false
                // Any error other than TransportError is dropped after refreshing is turned off,
                // with no message shown.
                if (error is TransportError) {
                    viewModel.showError(error, LoginAndContinueAction(viewModel), null)
                }
            }
        }
    }
}
