/*
 * Turns a ChatErrorType into the NotificationBar notification and stores it in the view model's
 * notification value. As a suspend function type, it can be passed to code that collects error
 * types.
 */
package app.chat

import ai.priledex.ui.view.NotificationBar
import app.model.ChatErrorType

internal class NotificationStateHandler(
    private val viewModel: ChatViewModel2,
) : suspend (ChatErrorType) -> Unit {
    override suspend fun invoke(errorState: ChatErrorType) {
        // Maps each error type, in declaration order, to the notification shown in the bar
        val notification = when (errorState.ordinal) {
            // For example, ordinal 3 yields ServerErrorNotification, and an ordinal of 7 or more
            // falls to the else branch and throws.
            0 -> {
                NotificationBar.Notification.ConnectionErrorNotification
            }
            1 -> {
                NotificationBar.Notification.ConnectionRestoredNotification
            }
            2 -> {
                NotificationBar.Notification.ErrorNotification
            }
            3 -> {
                NotificationBar.Notification.ServerErrorNotification
            }
            4 -> {
                NotificationBar.Notification.NetworkErrorNotification
            }
            5 -> {
                NotificationBar.Notification.ConnectionLostNotification
            }
            6 -> {
                NotificationBar.Notification.UnknownErrorNotification
            }
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.notification.value = notification
    }
}
