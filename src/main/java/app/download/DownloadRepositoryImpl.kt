/*
 * Enqueues a file with the Android DownloadManager and suspends until one of several paths resumes
 * the caller with an UploadResult. enqueueDownload builds the request and stores a ResettableScope
 * for the file id in activeDownloads. It then launches downloadProgressFlow in that scope; the
 * flow queries the download's status on each tick and emits a TransferCommand. That command goes
 * to a DownloadStatusCollector along with four callbacks that resume the same continuation.
 * cancelDownload is the shared cleanup, run on cancellation and again after a resume.
 */
package app.download

import ai.priledex.PriledexLogger
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.network.InternetConnectionStatusChecker
import app.network.NetworkSource
import app.dispatchers.DispatchersProvider
import app.flow.ResettableScope
import app.flow.TickFlowEmitter
import app.flow.tickerFlow
import app.flow.launchWithProgress
import app.flow.resumeIfActive
import app.media.toFileType
import app.model.ContentUri
import app.model.FileDownloadData
import app.model.FileType
import app.strings.StringsProvider
import eu.cyrotix.upload.FileUploader
import eu.cyrotix.upload.FileUploader.TransferCommand
import eu.cyrotix.upload.FileUploader.UploadResult
import eu.cyrotix.upload.FileUploader.UploadState
import androidx.core.content.ContextCompat
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * context, downloadManager and internetConnectionStatusChecker are internal, and this instance is
 * handed to DownloadStatusCollector as its tracker.
 */
class DownloadRepositoryImpl(
    internal val context: Context,
    private val systemPermissionsChecker: NetworkSource,
    private val stringsProvider: StringsProvider,
    internal val internetConnectionStatusChecker: InternetConnectionStatusChecker,
    private val dispatchersProvider: DispatchersProvider
) : FileUploader {

    /**
     * Keyed by file id; entries are added in enqueueDownload and removed only by cancelDownload.
     * It is touched both from polling scopes and from the caller's coroutine.
     */
    private val activeDownloads = ConcurrentHashMap<String, ResettableScope>()

    internal val downloadManager by lazy {
        ContextCompat.getSystemService(context, DownloadManager::class.java) as DownloadManager
    }

    /**
     * An unknown id does nothing, so a second call for the same id, as happens after a resume, is
     * a no-op.
     */
    fun cancelDownload(downloadId: String) {
        activeDownloads[downloadId]?.let { scope ->
            scope.reset()
            activeDownloads.remove(downloadId)
        }
    }

    override suspend fun enqueueDownload(
        fileData: FileDownloadData
    ): UploadResult = withContext(dispatchersProvider.io()) {
        // The continuation is resumed only by the permission branch, the four callbacks and the
        // exception handler below; until then the caller stays suspended while polling runs.
        suspendCancellableCoroutine { continuation ->
            val fileId = fileData.fileId
            runCatching {
                // Without storage permission nothing is enqueued, and the result is a failure
                // tagged UploadCancelled.
                if (!systemPermissionsChecker.hasStoragePermissions) {
                    continuation.resumeIfActive(
                        UploadResult.UploadFailure(
                            fileId,
                            UploadState.UploadCancelled
                        )
                    )
                } else {
                    val appName = context.applicationInfo.loadLabel(context.packageManager)
                    val extension = when (fileData.fileMimeType.toFileType()) {
                        FileType.JPEG -> "jpeg"
                        FileType.PNG -> "png"
                        FileType.GIF -> "gif"
                        FileType.MP4 -> "mp4"
                        FileType.PDF -> "pdf"
                        FileType.MP3 -> "mp3"
                        FileType.AAC -> "aac"
                        FileType.UNKNOWN -> null
                    }
                    // With the label Notes and a PNG type this gives Notes.png; an UNKNOWN type
                    // gives plain Notes.
                    val fileName = extension?.let { "$appName.$it" } ?: "$appName"
                    // A usable name from the file data wins over the label-based name.
                    val tempFileName = fileData.fileName?.let(::downloadFileName) ?: fileName
                    // Allows Wi-Fi and mobile networks and keeps the notification after
                    // completion. The file is saved under the public Downloads directory with the
                    // chosen name, which is also the notification title.
                    val request = DownloadManager.Request(Uri.parse(fileData.fileUrl))
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        .setTitle(tempFileName)
                        .setMimeType(fileData.fileMimeType.mimeType)
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            tempFileName
                        )
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)


                    // Status queries filter on this system id, not on fileId, which only keys
                    // activeDownloads.
                    val downloadId = downloadManager.enqueue(request)
                    PriledexLogger.debug("File download enqueued. downloadId: $downloadId")

                    // Success carries the content uri; the other three callbacks are failures
                    // tagged UploadRunning, UploadPaused and UploadIdle.
                    val onSuccess: (ContentUri) -> Unit = { contentUri: ContentUri ->
                        continuation.resumeIfActive(
                            UploadResult.UploadSuccess(
                                fileId,
                                contentUri
                            )
                        )
                    }
                    val onFailed: () -> Unit = {
                        continuation.resumeIfActive(
                            UploadResult.UploadFailure(
                                fileId,
                                UploadState.UploadRunning
                            )
                        )
                    }
                    val onNotConnected: () -> Unit = {
                        continuation.resumeIfActive(
                            UploadResult.UploadFailure(
                                fileId,
                                UploadState.UploadPaused
                            )
                        )
                    }
                    val onNoStorage: () -> Unit = {
                        continuation.resumeIfActive(
                            UploadResult.UploadFailure(
                                fileId,
                                UploadState.UploadIdle
                            )
                        )
                    }

                    // Stored before launching, so a callback that calls cancelDownload finds and
                    // resets this scope.
                    ResettableScope(Dispatchers.IO).let { scope ->
                        activeDownloads[fileId] = scope

                        // attachProgress logs, reports the file as paused and tears down this
                        // download's scope.
                        scope.launchWithProgress(
                            get = {
                                downloadProgressFlow(downloadId)
                            },

                            attachProgress = {
                                PriledexLogger.debug("Unexpected error downloadId: $downloadId")
                                onNotConnected.invoke()
                                cancelDownload(fileId)
                            },

                            onSuccess = DownloadStatusCollector(
                                downloadId = downloadId,
                                tracker = this@DownloadRepositoryImpl,
                                downloadKey = fileId,
                                onSuccess = onSuccess,
                                onUnknown = onNoStorage,
                                onFailure = onFailed,
                                onConnectionError = onNotConnected
                            )::collect
                        )
                    }
                }
            }.getOrElse {
                // Any exception while building or enqueuing the request ends in the same
                // UploadPaused failure as a lost connection.
                continuation.resumeIfActive(
                    UploadResult.UploadFailure(
                        fileData.fileId,
                        UploadState.UploadPaused
                    )
                )
            }

            // Cancelling the caller also resets the polling scope; the also below does the same
            // after a normal resume.
            continuation.invokeOnCancellation { cancelDownload(fileData.fileId) }
        }.also { cancelDownload(fileData.fileId) }
    }

    /**
     * Keeps the part after the last slash, so a/b/report.pdf gives report.pdf. A name like dir/, a
     * blank name, . or .. gives null, and the label-based name is used instead.
     */
    private fun downloadFileName(name: String): String? =
        name.substringAfterLast('/').takeIf { it.isNotBlank() && it != "." && it != ".." }

    /**
     * Each emission of tickerFlow(0L, 1000L) triggers one query, run on the io dispatcher.
     */
    private fun downloadProgressFlow(downloadId: Long) = tickerFlow(0L, 1000L)
        .statusFlow(downloadId)
        .flowOn(dispatchersProvider.io())

    /**
     * Each upstream tick runs a fresh query for this id and emits exactly one TransferCommand.
     */
    private fun Flow<Unit>.statusFlow(downloadId: Long) = flow {
        collect {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            // use closes the cursor even if reading the status column throws.
            val command = downloadManager.query(query).use { cursor ->
                if (cursor.moveToFirst()) {
                    // Each of the five known statuses has its own command; any other value falls
                    // to ResetCommand.
                    when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_PENDING -> TransferCommand.RetryCommand
                        DownloadManager.STATUS_RUNNING -> TransferCommand.StopCommand
                        DownloadManager.STATUS_PAUSED -> TransferCommand.PauseCommand
                        DownloadManager.STATUS_SUCCESSFUL -> TransferCommand.StartCommand
                        DownloadManager.STATUS_FAILED -> TransferCommand.ResumeCommand
                        else -> TransferCommand.ResetCommand
                    }
                } else {
                    // No row for the id also gives ResetCommand.
                    TransferCommand.ResetCommand
                }
            }
            emit(command)
        }
    }
}
