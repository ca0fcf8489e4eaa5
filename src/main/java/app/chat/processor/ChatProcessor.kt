package app.chat.processor

import app.model.ContentUri
import app.model.FileData
import app.model.FileDownloadData
import app.model.MessagesWithPaginationInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs one chat conversation: keeps its messages, sends what the user writes, picks and downloads
 * files and follows the connection.
 */
interface ChatProcessor {
    fun messages(): Flow<MessagesWithPaginationInfo>
    fun retry(messageId: String)
    fun getFileData(fileId: String): FileData?
    fun getFileDownloadData(fileId: String): FileDownloadData?
    fun sendText(text: String)
    fun sendButton(buttonId: String, caption: String)
    fun sendFile(contentUri: ContentUri)
    fun queueDownload(fileId: String)
    fun startDownload(fileId: String)
    fun completeDownload(fileId: String, contentUri: ContentUri)
    fun markMessageRead(messageId: String)
    fun resetChat()
    fun reloadConversation()
    fun connected(): StateFlow<Boolean>
    fun start()
    fun notifyRead(timestamp: Long)
}
