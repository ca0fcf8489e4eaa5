/*
 * Turns each transfer command for one download into a debug log and, in the ending cases, a caller
 * callback followed by cancelling the tracked download by its key. The start case resolves the
 * downloaded file to a content URI. The pause and retry cases end the download only when the
 * tracker reports no internet connection. The stop case only logs.
 */
package app.download

import ai.priledex.PriledexLogger
import app.files.FileUriResolver
import app.model.ContentUri
import eu.cyrotix.upload.FileUploader

/**
 * downloadId addresses the download manager entry and downloadKey addresses the tracker's record;
 * every ending path below uses both for the same download.
 */
class DownloadStatusCollector(
    private val downloadId: Long,
    private val tracker: DownloadRepositoryImpl,
    private val downloadKey: String,
    private val onSuccess: (ContentUri) -> Unit,
    private val onConnectionError: () -> Unit,
    private val onFailure: () -> Unit,
    private val onUnknown: () -> Unit
) {

    /**
     * A command that ends the download always calls cancelDownload after its callback, so a later
     * ending command for this collector would cancel the same key again.
     */
    suspend fun collect(status: FileUploader.TransferCommand) {
        when (status) {
            is FileUploader.TransferCommand.StartCommand -> {
                PriledexLogger.debug("DownloadStatus SUCCESSFUL downloadId: $downloadId")
                // If the downloaded file's URI cannot be turned into a content URI, onFailure is
                // called instead, and the download is still cancelled below.
                FileUriResolver
                    .toContentUri(
                        context = tracker.context,
                        uriString = tracker.downloadManager
                            .getUriForDownloadedFile(downloadId)
                            .toString()
                    )
                    ?.let(onSuccess)
                    ?: onFailure()
                tracker.cancelDownload(downloadKey)
            }

            FileUploader.TransferCommand.StopCommand -> {
                PriledexLogger.debug("DownloadStatus RUNNING downloadId: $downloadId")
            }

            FileUploader.TransferCommand.PauseCommand -> {
                PriledexLogger.debug("DownloadStatus PAUSED downloadId: $downloadId")
                // While connected, a paused download is left alone and checked again on the next
                // pause or retry command.
                checkConnection()
            }

            FileUploader.TransferCommand.RetryCommand -> {
                PriledexLogger.debug("DownloadStatus PENDING downloadId: $downloadId")
                checkConnection()
            }

            FileUploader.TransferCommand.ResumeCommand -> {
                PriledexLogger.debug("DownloadStatus FAILED downloadId: $downloadId")
                onFailure()
                tracker.cancelDownload(downloadKey)
            }

            FileUploader.TransferCommand.ResetCommand -> {
                PriledexLogger.debug("DownloadStatus UNKNOWN status downloadId: $downloadId")
                onUnknown()
                tracker.cancelDownload(downloadKey)
            }
        }
    }

    // Gives up on a waiting download when there is no internet connection
    private fun checkConnection() {
        val connected = tracker.internetConnectionStatusChecker.isConnected
        if (!connected) {
            PriledexLogger.debug("DownloadStatus INTERNET CONNECTION ERROR downloadId: $downloadId")
            // Only this path removes the download manager entry before cancelling; the failure and
            // unknown paths cancel just the tracker record.
            tracker.downloadManager.remove(downloadId)
            onConnectionError()
            tracker.cancelDownload(downloadKey)
        }
    }
}
