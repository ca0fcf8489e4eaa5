/*
 * Stores the messages of the open conversation. They are read as one flow together with pagination
 * info and changed by message id or by file id.
 */
package app.data

import app.model.ContentUri
import app.model.DownloadStatus
import app.model.Message2
import app.model.MessageStatus
import app.model.MessagesWithPaginationInfo
import app.model.UploadedFileData
import kotlinx.coroutines.flow.Flow

/**
 * Holds the messages of the open conversation.
 */
interface MessagesDataSource {
    fun getMessagesFlow(): Flow<MessagesWithPaginationInfo>
    fun getFileMessage(fileId: String): Message2.FileMessage?
    fun getMessage(messageId: String): Message2?
    fun clearMessages()
    fun changeDetailsVisibility(messageId: String)
    fun updateMessageStatus(messageId: String, messageStatus: MessageStatus)
    fun addMessageOnStart(message: Message2)
    fun updateFileDownloadStatus(fileId: String, fileDownloadStatus: DownloadStatus, contentUri: ContentUri?)
    /**
     * The file is looked up by the id it had before the upload, which this parameter calls
     * draftFileId.
     */
    fun updateFileAfterUpload(draftFileId: String, uploadedFileData: UploadedFileData)
    fun addMessagesToBack(messages: List<Message2>, hasMorePages: Boolean)
}
