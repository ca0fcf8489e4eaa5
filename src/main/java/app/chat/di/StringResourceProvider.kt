/*
 * Reads the chat UI's texts from the string resources of the given Context and packs them into one
 * StringsConfiguration. Because the lookups happen on every getRepository call, the texts follow
 * that Context's resources at call time, including its locale. Nothing is cached, and each call
 * returns a new object.
 */
package app.chat.di

import android.content.Context
import app.graphql.clients.RepositoryProvider
import eu.cyrotix.ui.R
import app.model.StringsConfiguration

class StringResourceProvider(private val context: Context) : RepositoryProvider {
    /**
     * Each getString call throws Resources.NotFoundException if its id cannot be resolved, so one
     * missing string stops the whole configuration from being built.
     */
    override fun getRepository(): StringsConfiguration {
        val newMessageHint: String = this.context.getString(R.string.priledex_text_input_hint)
        // The next four values are the delivery-status texts: delivered, read, the sending-error
        // message and the try-again label.
        val messageStatusDelivered: String =
            this.context.getString(R.string.priledex_message_delivery_delivered)
        val messageStatusRead: String =
            this.context.getString(R.string.priledex_message_delivery_read)
        val messageStatusSendingErrorMessage: String =
            this.context.getString(R.string.priledex_message_delivery_error_message)
        val messageStatusSendingErrorTryAgain: String =
            this.context.getString(R.string.priledex_message_delivery_try_again)
        // Title, message, positive button and negative button of the dialog that asks for download
        // storage permission.
        val readAndWriteStoragePermissionAlertTitle: String =
            this.context.getString(R.string.priledex_dialog_download_permission_title)
        val readAndWriteStoragePermissionAlertMessage: String =
            this.context.getString(R.string.priledex_dialog_download_permission_message)
        val readAndWriteStoragePermissionAlertPositiveButton: String =
            this.context.getString(R.string.priledex_dialog_download_permission_positive_button)
        val readAndWriteStoragePermissionAlertNegativeButton: String =
            this.context.getString(R.string.priledex_dialog_download_permission_negative_button)
        val attachment: String =
            this.context.getString(R.string.priledex_attachment)
        val attachmentFileMaxSizeExceededErrorMessage: String =
            this.context.getString(R.string.priledex_error_message_too_large_attachment_file)
        // The lookups from here on are the notification texts for failures and for connection
        // state changes.
        val couldNotOpenFileErrorMessage: String =
            this.context.getString(R.string.priledex_notification_could_not_open_file)
        val chatConnectionErrorMessage: String =
            this.context.getString(R.string.priledex_notification_chat_connection_error)
        val chatConnectionRestoredMessage: String =
            this.context.getString(R.string.priledex_notification_chat_connection_restored)
        val chatHistoryDownloadErrorMessage: String =
            this.context.getString(R.string.priledex_notification_chat_history_download_error)
        val couldNotOpenWebBrowserErrorMessage: String =
            this.context.getString(R.string.priledex_notification_could_not_open_web_browser_error)
        val unexpectedErrorMessage: String =
            this.context.getString(R.string.priledex_notification_unexpected_error)
        val downloadErrorMessage: String =
            this.context.getString(R.string.priledex_notification_download_error)
        // The 18 values are passed by position, so they must stay in the same order as
        // StringsConfiguration's parameters. Two neighbouring strings that are swapped still
        // compile but show the wrong text.
        return StringsConfiguration(
            newMessageHint,
            messageStatusDelivered,
            messageStatusRead,
            messageStatusSendingErrorMessage,
            messageStatusSendingErrorTryAgain,
            readAndWriteStoragePermissionAlertTitle,
            readAndWriteStoragePermissionAlertMessage,
            readAndWriteStoragePermissionAlertPositiveButton,
            readAndWriteStoragePermissionAlertNegativeButton,
            attachment,
            attachmentFileMaxSizeExceededErrorMessage,
            couldNotOpenFileErrorMessage,
            chatConnectionErrorMessage,
            chatConnectionRestoredMessage,
            chatHistoryDownloadErrorMessage,
            couldNotOpenWebBrowserErrorMessage,
            unexpectedErrorMessage,
            downloadErrorMessage
        )
    }
}
