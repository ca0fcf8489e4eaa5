package app.chat2

import app.data.MessagesDataSource
import app.files.FileHelper
import app.model.ContentUri
import app.model.DownloadStatus
import app.model.Message2
import app.model.MessageStatus
import app.model.UploadedFileData
import java.io.File

// The names ChatProcessorImpl calls the message holder and the file helper by.

internal fun MessagesDataSource.messages() = getMessagesFlow()

internal fun MessagesDataSource.updateStatus(messageId: String, messageStatus: MessageStatus) = updateMessageStatus(messageId, messageStatus)

internal fun MessagesDataSource.findMessage(messageId: String) = getMessage(messageId)

internal fun MessagesDataSource.findFileMessage(fileId: String) = getFileMessage(fileId)

internal fun MessagesDataSource.addMessage(message: Message2) = addMessageOnStart(message)

internal fun MessagesDataSource.updateUploadedFile(fileId: String, uploadedFileData: UploadedFileData) = updateFileAfterUpload(fileId, uploadedFileData)

internal fun MessagesDataSource.updateFileStatus(fileId: String, status: DownloadStatus, contentUri: ContentUri?) = updateFileDownloadStatus(fileId, status, contentUri)

/** A tap on the message's bubble: shows or hides its date and status; READ comes only from the service. */
internal fun MessagesDataSource.markRead(messageId: String) = changeDetailsVisibility(messageId)

internal fun FileHelper.getMimeType(file: File) = getFileCategory(file)
