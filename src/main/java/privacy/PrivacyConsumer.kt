/*
 * Handles privacy screen results, and kind chooses the branch. Kind 0 turns a user status into a
 * flag that is true unless the user is in debt. Kind 1 handles a failed deletion request, and kind
 * 2 routes by status. Any other kind handles a failed status check. Every branch except kind 0
 * stops the refreshing indicator.
 */
package privacy

import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.ui.privacy.CheckUserStatus21
import eu.cyrotix.ui.privacy.PrivacyViewModel
import eu.cyrotix.ui.privacy.RequestDeletionCode21
import io.reactivex.functions.Consumer

class PrivacyConsumer(private val viewModel: PrivacyViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                val status = it as UserStatus
                viewModel._status.value = status.status != Client.Status.IN_DEBT
            }
            1 -> {
                val throwable = it as Throwable
                viewModel.refreshing.value = false
                when {
                    // A transport error that maps to CANNOT_DELETE_ACCOUNT only sets the status
                    // flag to false; any other failure shows an error.
                    throwable is TransportError && throwable.codeToApiError() == ApiError.CANNOT_DELETE_ACCOUNT -> viewModel._status.value = false
                    else -> viewModel.showError(throwable, RequestDeletionCode21(viewModel), null)
                }
            }
            2 -> {
                val status = it as UserStatus
                viewModel.refreshing.value = false
                // A user whose registration has only started goes to the deletion reason screen
                // with an empty reason; any other user goes to email confirmation.
                if (status.status == Client.Status.REGISTRATION_STARTED) {
                    viewModel.dispatcher.toDeleteAccountReason("")
                } else {
                    viewModel.dispatcher.toDeleteEmailConfirmation()
                }
            }
            else -> {
                val throwable = it as Throwable
                viewModel.refreshing.value = false
                viewModel.showError(throwable, CheckUserStatus21(viewModel), null)
            }
        }
    }
}
