/*
 * Holds every user-facing text the chat screen shows, from the input hint and message status
 * labels to the storage permission dialog and error or connection messages, so they can be passed
 * around as one value.
 */
package app.model

/**
 * No field has a default, so a caller must supply every string.
 */
data class StringsConfiguration(
    val newMessageHint: String,
    val messageStatusDelivered: String,
    val messageStatusRead: String,
    val messageStatusSendingErrorMessage: String,
    val messageStatusSendingErrorTryAgain: String,
    val readAndWriteStoragePermissionAlertTitle: String,
    val readAndWriteStoragePermissionAlertMessage: String,
    val readAndWriteStoragePermissionAlertPositiveButton: String,
    val readAndWriteStoragePermissionAlertNegativeButton: String,
    val attachmentPlaceholderName: String,
    val attachmentFileMaxSizeExceededErrorMessage: String,
    val couldNotOpenFileErrorMessage: String,
    val chatConnectionErrorMessage: String,
    val chatConnectionRestoredMessage: String,
    val chatHistoryDownloadErrorMessage: String,
    val couldNotOpenWebBrowserErrorMessage: String,
    val unexpectedErrorMessage: String,
    val fileDownloadErrorMessage: String,
)
