/*
 * Runs one file download for the chat. It tells the chat processor the download has started with
 * the given text, then enqueues the request through the system download manager. On success it
 * completes the download with the returned file id and content URI. On failure it routes by the
 * failure's cause, as shown below.
 */
package app.chat

import app.model.ChatErrorType
import app.model.FileDownloadData
import app.ui.images.call
import eu.cyrotix.upload.FileUploader

internal class HandleSendResultSuspend(
    private val viewModel: ChatViewModel2,
    private val text: String,
    private val request: FileDownloadData
) {
    suspend operator fun invoke() {
        viewModel.chatProcessor.startDownload(text)
        when (val result = viewModel.downloadFileUseCase.systemDownloadManager.enqueueDownload(request)) {
            is FileUploader.UploadResult.UploadSuccess -> viewModel.chatProcessor.completeDownload(result.fileId, result.contentUri)
            is FileUploader.UploadResult.UploadFailure -> {
                // A cancelled cause records a pending download-or-open action for the file and
                // fires the permission request. Each of the other listed causes emits one error
                // notification.
                when (result.cause) {
                    FileUploader.UploadState.UploadIdle -> viewModel.globalNotificationNotifier.emitError(ChatErrorType.CHAT_CONNECTION_ERROR)
                    FileUploader.UploadState.UploadRunning -> viewModel.globalNotificationNotifier.emitError(ChatErrorType.FILE_DOWNLOAD_ERROR)
                    FileUploader.UploadState.UploadPaused -> viewModel.globalNotificationNotifier.emitError(ChatErrorType.UNEXPECTED_ERROR)
                    FileUploader.UploadState.UploadCancelled -> {
                        viewModel.pendingAction = ChatViewModel2.FileAction.DownloadOrOpenFileAction((result as FileUploader.UploadResult.UploadFailure).fileId)
                        viewModel.mutablePermissionRequest.call()
                    }
                    else -> {
                    }
                }
                // Every failure, whatever its cause, puts the file id back in the download queue.
                viewModel.chatProcessor.queueDownload(result.fileId)
            }
        }
    }
}
