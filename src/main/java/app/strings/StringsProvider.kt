package app.strings

import app.model.StringsConfiguration
import app.wiring.StringsConfigHolder

/**
 * The chat strings, read from the configured StringsConfiguration on every call.
 */
class StringsProvider(private val stringsConfigHolder: StringsConfigHolder) {
    fun getStrings(): ChatStrings = ChatStrings(stringsConfigHolder.stringsConfigurationRepository.getSettings())
    fun strings(): ChatStrings = getStrings()

    val messageStatusStrings: MessageStatusStrings
        get() = with(getStrings().s) { MessageStatusStrings(messageStatusDelivered, messageStatusRead, messageStatusSendingErrorMessage, messageStatusSendingErrorTryAgain) }

    class MessageStatusStrings(val delivered: String, val read: String, val errorMessage: String, val tryAgain: String)
}

/**
 * The StringsConfiguration fields under the names the chat views read them (the notifications
 * follow ChatErrorType's order, as NotificationStateHandler maps them).
 */
class ChatStrings(val s: StringsConfiguration) {
    val inputHint get() = s.newMessageHint
    val notificationTextConnectionError get() = s.chatConnectionErrorMessage
    val notificationTextConnectionRestored get() = s.chatConnectionRestoredMessage
    val notificationTextError get() = s.chatHistoryDownloadErrorMessage
    val notificationTextServerError get() = s.couldNotOpenFileErrorMessage
    val notificationTextNetworkError get() = s.couldNotOpenWebBrowserErrorMessage
    val notificationTextConnectionLost get() = s.unexpectedErrorMessage
    val notificationTextUnknownError get() = s.fileDownloadErrorMessage
}
