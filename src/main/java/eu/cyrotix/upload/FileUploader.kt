/*
 * Declares an asynchronous transfer contract: enqueueDownload suspends until the transfer ends and
 * returns a result that always carries the file id. Success adds the content URI, and failure
 * carries an UploadState as its cause. TransferCommand lists control commands, which no method of
 * this interface takes.
 */
package eu.cyrotix.upload

import app.model.ContentUri
import app.model.FileDownloadData

interface FileUploader {
    suspend fun enqueueDownload(fileData: FileDownloadData): UploadResult

    sealed class UploadResult {
        data class UploadSuccess(val fileId: String, val contentUri: ContentUri) : UploadResult()
        data class UploadFailure(val fileId: String, val cause: UploadState) : UploadResult()
    }

    sealed class UploadState {
        object UploadIdle : UploadState()
        object UploadRunning : UploadState()
        object UploadCancelled : UploadState()
        object UploadPaused : UploadState()
    }

    sealed class TransferCommand {
        object ResumeCommand : TransferCommand()
        object PauseCommand : TransferCommand()
        object RetryCommand : TransferCommand()
        object StartCommand : TransferCommand()
        object ResetCommand : TransferCommand()
        object StopCommand : TransferCommand()
    }
}
