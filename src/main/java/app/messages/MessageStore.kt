/*
 * An in-memory chat message list that publishes each new snapshot, together with its
 * has-more-pages flag, on a shared flow. Every public data-source method wraps its arguments in a
 * MessageAction and calls processAction. processAction reads the latest snapshot from the flow's
 * replay cache, builds a changed copy and emits it through publishState. Lookups go through the
 * same path and return the found message inside MessageResult.Success. Because processAction is
 * synchronized and only publishState emits, concurrent callers get their read-modify-emit steps
 * serialized.
 */
package app.messages

import ai.priledex.PriledexLogger
import app.chat2.applyStatus
import app.chat2.withFlag
import app.data.MessagesDataSource
import app.flow.latestFlow
import app.model.ContentUri
import app.model.DownloadStatus
import app.model.Message2
import app.model.Message2.FileMessage
import app.model.Message2.TypingOnMessage
import app.model.MessageStatus
import app.model.MessagesWithPaginationInfo
import app.model.UploadedFileData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MessageStore : MessagesDataSource {
    /**
     * Single source of state: processAction reads its first replay-cache entry as the current
     * snapshot, so a snapshot carries over to the next action only while the flow keeps it in its
     * replay cache.
     */
    private val messagesFlow: MutableSharedFlow<MessagesWithPaginationInfo> = latestFlow()
    /**
     * Exposed as a read-only SharedFlow so collectors can observe snapshots but cannot emit into
     * the store.
     */
    private val messagesFlowView: SharedFlow<MessagesWithPaginationInfo> = messagesFlow

    override fun getMessagesFlow(): Flow<MessagesWithPaginationInfo> {
        return messagesFlowView
    }

    /**
     * Matches on the FileMessage's fileId, not the message id, and returns null both when nothing
     * matches and when the result is a Failure.
     */
    override fun getFileMessage(fileId: String): FileMessage? {
        val result = processAction(MessageAction.GetFileMessage(fileId))
        val message = (result as? MessageResult.Success)?.message
        return if (message is FileMessage) message else null
    }

    /**
     * Returns the first message whose id matches, or null when the lookup yields Failure.
     */
    override fun getMessage(messageId: String): Message2? {
        val result = processAction(MessageAction.GetMessage(messageId))
        return (result as? MessageResult.Success)?.message
    }

    /**
     * Locks on the store instance, so reading the snapshot and emitting the next one cannot
     * interleave between threads.
     */
    @Synchronized
    fun processAction(action: MessageAction): MessageResult {
        // With nothing cached yet, actions start from an empty list with hasMorePages false.
        val currentState = messagesFlowView.replayCache.firstOrNull() ?: MessagesWithPaginationInfo(false, emptyList())
        val currentMessages = currentState.messages

        return when (action) {
            is MessageAction.AddMessagesToTheBack -> {
                try {
                    // Works on a fresh copy so the list inside the published snapshot is never
                    // mutated. Example: [A, B] plus [C, D] gives [A, B, C, D], and the action's
                    // hasMorePages replaces the stored flag.
                    val updatedMessages: MutableList<Message2> = ArrayList(currentMessages)
                    updatedMessages.addAll(action.messages)
                    publishState(currentState, updatedMessages, action.hasMorePages)
                } catch (ignored: Throwable) {
                    MessageResult.Failure
                }
            }
            is MessageAction.AddMessageOnStart -> {
                try {
                    val updatedMessages: MutableList<Message2> = ArrayList(currentMessages)
                    // Sprawdzenie TypingOn
                    if (action.message is TypingOnMessage &&
                        updatedMessages.getOrNull(0) is TypingOnMessage) {
                        // A second typing indicator is rejected without emitting, so at most one
                        // TypingOnMessage sits at the head.
                        return MessageResult.Failure
                    }
                    // Any other new message replaces a leading typing indicator. Example: [T, A]
                    // plus M gives [M, A], not [M, T, A].
                    if (updatedMessages.getOrNull(0) is TypingOnMessage) {
                        updatedMessages.removeAt(0)
                    }
                    updatedMessages.add(0, action.message)
                    // Passing null keeps the stored hasMorePages flag.
                    publishState(currentState, updatedMessages, null)
                } catch (ignored: Throwable) {
                    MessageResult.Failure
                }
            }
            is MessageAction.UpdateMessageStatus -> {
                applyMessageStatus(currentMessages, currentState, action)
            }
            is MessageAction.GetMessage -> {
                findMessage(currentMessages, action)
            }
            is MessageAction.GetFileMessage -> {
                findFileMessage(currentMessages, action)
            }
            is MessageAction.UpdateFileDownloadStatus -> {
                applyFileDownloadStatus(currentMessages, currentState, action)
            }
            is MessageAction.UpdateFileMessageAfterSuccessfulUpload -> {
                applyFileUploadResult(currentMessages, currentState, action)
            }
            is MessageAction.ClearMessages -> {
                // Only a leading TypingOnMessage is removed and every other message stays. A
                // snapshot is emitted even when the list is unchanged.
                try {
                    val updatedMessages: MutableList<Message2> = ArrayList(currentMessages)
                    // Usuń TypingOn, jeśli istnieje
                    if (updatedMessages.getOrNull(0) is TypingOnMessage) {
                        updatedMessages.removeAt(0)
                    }
                    publishState(currentState, updatedMessages, null)
                } catch (ignored: Throwable) {
                    MessageResult.Failure
                }
            }
            is MessageAction.ChangeDetailsVisibility -> {
                try {
                    // After this map, only the target can have details shown. Example: A open,
                    // toggle B gives A closed and B open. Toggling B again closes B too.
                    val updatedMessages = currentMessages.map { message ->
                        if (message.id == action.messageId) {
                            // Odwróć widoczność dla konkretnej wiadomości
                            message.withFlag(!message.showDetails)
                        } else if (message.showDetails) {
                            // Zamknij poprzednio otwarte detale
                            message.withFlag(false)
                        } else {
                            message
                        }
                    }
                    publishState(currentState, updatedMessages, null)
                } catch (ignored: Throwable) {
                    MessageResult.Failure
                }
            }
        }
    }

    /**
     * Builds the next snapshot and emits it without suspending. The result is a Success with no
     * message, because mutations return nothing to the caller.
     */
    private fun publishState(
        all: MessagesWithPaginationInfo,
        updatedMessages: List<Message2>,
        hasMorePages: Boolean?
    ): MessageResult {
        return try {
            // A null hasMorePages means the caller did not load a page, so the previous flag is
            // kept.
            val hasMorePagesUpdated = hasMorePages ?: all.hasMorePages
            val updatedState = MessagesWithPaginationInfo(hasMorePagesUpdated, updatedMessages)
            messagesFlow.tryEmit(updatedState)
            MessageResult.Success()
        } catch (ignored: Throwable) {
            MessageResult.Failure
        }
    }

    /**
     * The overrides below discard the MessageResult, so their callers cannot tell whether the
     * action took effect.
     */
    override fun clearMessages() {
        processAction(MessageAction.ClearMessages)
    }

    override fun changeDetailsVisibility(messageId: String) {
        processAction(MessageAction.ChangeDetailsVisibility(messageId))
    }

    override fun updateMessageStatus(messageId: String, messageStatus: MessageStatus) {
        processAction(MessageAction.UpdateMessageStatus(messageId, messageStatus))
    }

    override fun addMessageOnStart(message: Message2) {
        processAction(MessageAction.AddMessageOnStart(message))
    }

    override fun updateFileDownloadStatus(fileId: String, fileDownloadStatus: DownloadStatus, contentUri: ContentUri?) {
        processAction(MessageAction.UpdateFileDownloadStatus(fileId, fileDownloadStatus, contentUri))
    }

    override fun updateFileAfterUpload(draftFileId: String, uploadedFileData: UploadedFileData) {
        processAction(MessageAction.UpdateFileMessageAfterSuccessfulUpload(draftFileId, uploadedFileData))
    }

    override fun addMessagesToBack(messages: List<Message2>, hasMorePages: Boolean) {
        processAction(MessageAction.AddMessagesToTheBack(messages, hasMorePages))
    }

    /**
     * One action type per store operation. processAction's when must handle each subclass, so
     * adding one forces a new branch there.
     */
    sealed class MessageAction {
        data class UpdateMessageStatus(val messageId: String, val messageStatus: MessageStatus) : MessageAction()
        data class GetFileMessage(val fileId: String) : MessageAction()
        data class GetMessage(val messageId: String) : MessageAction()
        data class AddMessagesToTheBack(val messages: List<Message2>, val hasMorePages: Boolean) : MessageAction()
        data class AddMessageOnStart(val message: Message2) : MessageAction()
        object ClearMessages : MessageAction()
        data class ChangeDetailsVisibility(val messageId: String) : MessageAction()
        data class UpdateFileDownloadStatus(val fileId: String, val fileDownloadStatus: DownloadStatus, val contentUri: ContentUri?) : MessageAction()
        data class UpdateFileMessageAfterSuccessfulUpload(val draftFileId: String, val uploadedFileData: UploadedFileData) : MessageAction()
    }

    /**
     * Success carries a message only for the two lookup actions. Failure is a singleton shared by
     * all error paths.
     */
    sealed class MessageResult {
        data class Success(val message: Message2? = null) : MessageResult()
        object Failure : MessageResult()
    }

    /**
     * Replaces the first message with a matching id at the same index, so list order is kept. When
     * no message matches, it logs at debug level and returns Failure without emitting.
     */
    private fun applyMessageStatus(
        currentMessages: List<Message2>,
        all: MessagesWithPaginationInfo,
        action: MessageAction.UpdateMessageStatus
    ): MessageResult {
        return try {
            val updatedMessages = currentMessages.toMutableList()
            // withIndex keeps the position, so the updated message can be written back into the
            // copy at the same slot.
            val targetMessageWithIndex = currentMessages.withIndex().firstOrNull { (_, message) ->
                message.id == action.messageId
            }
            if (targetMessageWithIndex != null) {
                val index = targetMessageWithIndex.index
                val target = targetMessageWithIndex.value
                val updated = target.applyStatus(action.messageStatus)

                updatedMessages[index] = updated
                return publishState(all, updatedMessages, null)
            } else {
                PriledexLogger.debug("Could not update message with id: ${action.messageId}. Cause: Message not found.")
                MessageResult.Failure
            }
        } catch (ignored: Throwable) {
            MessageResult.Failure
        }
    }

    /**
     * Finds the FileMessage by its draft fileId and swaps in the uploaded file's id, url,
     * dimensions and type, marking it DELIVERED and DOWNLOAD_COMPLETED. Because fileId changes
     * here, later lookups by the draft id fail.
     */
    private fun applyFileUploadResult(
        currentMessages: List<Message2>,
        all: MessagesWithPaginationInfo,
        action: MessageAction.UpdateFileMessageAfterSuccessfulUpload
    ): MessageResult {
        try {
            val updatedMessages = currentMessages.toMutableList()
            val targetMessageWithIndex = currentMessages.withIndex().firstOrNull { (_, message) ->
                (message as? FileMessage)?.fileId == action.draftFileId
            }
            if (targetMessageWithIndex != null) {
                val index = targetMessageWithIndex.index
                val target = targetMessageWithIndex.value
                // The predicate already matched only FileMessage, but this check is needed for the
                // smart cast that makes copy available.
                if (target is FileMessage) {
                    val updated = target.copy(
                        messageStatus = MessageStatus.DELIVERED,
                        fileId = action.uploadedFileData.fileId,
                        fileUrl = action.uploadedFileData.fileUrl,
                        dimensions = action.uploadedFileData.dimensions,
                        fileType = action.uploadedFileData.fileType,
                        fileDownloadStatus = DownloadStatus.DOWNLOAD_COMPLETED
                    )
                    updatedMessages[index] = updated
                    return publishState(all, updatedMessages, null)
                }
            }
            // Reached when no FileMessage has the draft id. Nothing is emitted.
            PriledexLogger.debug("Could not update file after successful upload. fileId: ${action.draftFileId}")
            return MessageResult.Failure
        } catch (ignored: Throwable) {
            return MessageResult.Failure
        }
    }

    /**
     * Scans from index 0, so with duplicate ids the message nearest the head wins. Matching never
     * changes state, so nothing is emitted.
     */
    private fun findMessage(
        updatedMessages: List<Message2>,
        getMessage: MessageAction.GetMessage
    ): MessageResult {
        return try {
            val targetMessage = updatedMessages.firstOrNull { message ->
                message.id == getMessage.messageId
            }
            if (targetMessage != null) {
                MessageResult.Success(targetMessage)
            } else {
                PriledexLogger.debug("Message with id: ${getMessage.messageId} not found.")
                MessageResult.Failure
            }
        } catch (ignored: Throwable) {
            MessageResult.Failure
        }
    }

    /**
     * Non-file messages never match, because the safe cast gives null and null never equals a
     * String fileId.
     */
    private fun findFileMessage(
        updatedMessages: List<Message2>,
        getFileMessage: MessageAction.GetFileMessage
    ): MessageResult {
        return try {
            val targetMessage = updatedMessages.firstOrNull { message ->
                (message as? FileMessage)?.fileId == getFileMessage.fileId
            }
            if (targetMessage != null) {
                MessageResult.Success(targetMessage)
            } else {
                PriledexLogger.debug("Message with flleId: ${getFileMessage.fileId} not found.")
                MessageResult.Failure
            }
        } catch (ignored: Throwable) {
            MessageResult.Failure
        }
    }

    /**
     * Updates only the download status and contentUri of the first FileMessage with the given
     * fileId. A null contentUri overwrites any stored one.
     */
    private fun applyFileDownloadStatus(
        currentMessages: List<Message2>,
        all: MessagesWithPaginationInfo,
        action: MessageAction.UpdateFileDownloadStatus
    ): MessageResult {
        try {
            val updatedMessages = currentMessages.toMutableList()
            val targetMessageWithIndex = currentMessages.withIndex().firstOrNull { (_, message) ->
                (message as? FileMessage)?.fileId == action.fileId
            }
            if (targetMessageWithIndex != null) {
                val index = targetMessageWithIndex.index
                val target = targetMessageWithIndex.value
                if (target is FileMessage) {
                    val updated = target.copy(
                        contentUri = action.contentUri,
                        fileDownloadStatus = action.fileDownloadStatus
                    )
                    updatedMessages[index] = updated
                    return publishState(all, updatedMessages, null)
                }
            }
            // Logged only when no FileMessage has this fileId. Failures from exceptions return
            // silently.
            PriledexLogger.debug("Could not change file download status. fileId: ${action.fileId}")
            return MessageResult.Failure
        } catch (ignored: Throwable) {
            return MessageResult.Failure
        }
    }
}
