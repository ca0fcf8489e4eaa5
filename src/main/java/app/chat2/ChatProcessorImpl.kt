/*
 * Keeps a local list of chat messages in a MessagesDataSource and drives sending, retrying,
 * uploading and download status changes for them. Each send first adds a CurrentUser message in
 * UPLOADING state, then launches work in chatScope under the same id, so the result updates that
 * same entry. The error handlers mark the entry ERROR, and only ERROR entries can be retried.
 * start launches five jobs in chatScope, and each is handed this processor. Those helpers read the
 * internal fields, the lastMessageId paging offset, connectedState and the reload and read
 * signals.
 */
package app.chat2

import ai.priledex.PriledexLogger
import app.data.MessagesDataSource
import app.chat.processor.ChatProcessor
import app.dispatchers.DispatchersProvider
import app.events.ErrorEventSource
import app.flow.ResettableScope
import app.flow.eventFlow
import app.flow.launchCollectFlow
import app.flow.launchWithProgress
import kotlinx.coroutines.flow.sample
import app.media.toMimeType
import app.model.ChatErrorType
import app.model.Message2 as ChatMessage
import app.model.ChatUser
import app.model.ContentUri
import app.model.DownloadStatus
import app.model.FileData
import app.model.FileDownloadData
import app.model.MessageStatus
import app.session.MissingSessionException
import app.util.IdGenerator
import app.wiring.ConversationCloseUseCase
import app.wiring.ConversationFileUploadUseCase
import app.wiring.ConversationMessageProcessor
import app.wiring.ConversationSessionHolder
import app.wiring.ConversationSessionUseCase
import app.wiring.FileDownloadUseCase
import app.wiring.FileHelperBinder
import app.wiring.FileHelperContainer
import app.wiring.FileHelperProvider
import app.wiring.InternetStatusUseCase
import app.wiring.SaveFileUseCase
import app.wiring.SessionConversationSyncUseCase
import app.wiring.SessionConversationUseCase
import app.wiring.SubscriptionManagerHolder
import app.wiring.WebSocketStatusHolder
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.repository.sessionId
import app.repository.configuration

internal class ChatProcessorImpl(
  private val chatProcessorMessagesHolder: MessagesDataSource,
  internal val sendTextUseCase: ConversationCloseUseCase,
  internal val subscribeToNewMessagesUseCase: SubscriptionManagerHolder,
  internal val sendInitialInitialReferralUseCase: SessionConversationSyncUseCase,
  private val getConversationHistoryUseCase: ConversationMessageProcessor,
  private val sendFileUseCase: ConversationFileUploadUseCase,
  internal val sendButtonUseCase: SessionConversationUseCase,
  private val createTempFileUseCase: FileDownloadUseCase,
  private val idGenerator: IdGenerator,
  private val getFileNameUseCase: FileHelperContainer,
  private val getFileTypeUseCase: FileHelperBinder,
  private val getFileDimensionsUseCase: FileHelperProvider,
  private val removeFileUseCase: SaveFileUseCase,
  internal val notifyMessageReadUseCase: ConversationSessionUseCase,
  internal val notifyMessageDeliveredUseCase: ConversationSessionHolder,
  private val globalNotificationNotifier: ErrorEventSource,
  internal val subscribeToWebSocketConnectionStatusChangesUseCase: WebSocketStatusHolder,
  private val checkInternetConnectionStatusUseCase: InternetStatusUseCase,
  internal val dispatchersProvider: DispatchersProvider
) : ChatProcessor {
  @Volatile
  internal var lastMessageId: Long? = null

  /**
   * sample(300) emits at most the latest list in each 300 ms window, so a burst of status updates
   * reaches collectors as one value and intermediate lists can be skipped.
   */
  private val messagesFlow = chatProcessorMessagesHolder.messages()
    .sample(300)

  /**
   * Mutable for package helpers and start; outside callers only get the read-only connectedFlow
   * through connected().
   */
  internal val connectedState = MutableStateFlow(false)
  private val connectedFlow: StateFlow<Boolean> = connectedState

  /**
   * resetChat does not touch this scope; only chatScope is reset there.
   */
  internal val ioScope = ResettableScope(Dispatchers.IO)

  /**
   * reloadConversation feeds this signal and notifyRead feeds readSignal; both only emit, and the
   * work is done by whoever collects them.
   */
  internal val reloadSignal: MutableSharedFlow<Unit> = eventFlow()
  internal val readSignal: MutableSharedFlow<Long> = eventFlow()

  internal val chatScope = ResettableScope(Dispatchers.IO)

  // Keeps the offset of the next page; it is cleared when the same offset is returned again.
  internal suspend fun loadConversationHistory(lastEventTimestamp: Long): List<ChatMessage> {
    val paginatedMessages = getConversationHistoryUseCase(lastEventTimestamp)
    // For example, if lastMessageId is 40 and the page reports nextOffset 40, it becomes null; if
    // it reports 20, it becomes 20. A null nextOffset leaves it null.
    lastMessageId = if (paginatedMessages.nextOffset != lastMessageId) {
      paginatedMessages.nextOffset
    } else {
      null
    }
    return paginatedMessages.messages
  }

  /**
   * Maps a send outcome onto the local entry: true gives DELIVERED and false gives ERROR.
   */
  internal fun updateMessageStatus(id: String, success: Boolean) {
    if (success) {
      chatProcessorMessagesHolder.updateStatus(id, MessageStatus.DELIVERED)
    } else {
      chatProcessorMessagesHolder.updateStatus(id, MessageStatus.ERROR)
    }
  }

  override fun messages() = messagesFlow

  override fun retry(messageId: String) {
    // An unknown id is only logged; the call returns without throwing.
    val message = chatProcessorMessagesHolder.findMessage(messageId) ?: run {
      PriledexLogger.debug("Could not retry message. Cause: Message not found")
      return
    }
    // Precondition: error() throws IllegalStateException unless the message belongs to CurrentUser
    // and is in ERROR state.
    if (message.author != ChatUser.CurrentUser || (message.messageStatus != MessageStatus.ERROR)) {
      error("Retry can be performed only on not sent, user items")
    }
    // Setting UPLOADING before relaunching means a second retry on the same entry fails the check
    // above until the send fails again.
    chatProcessorMessagesHolder.updateStatus(message.id, MessageStatus.UPLOADING)
    // Text and button messages are resent with their stored text or buttonId under the original
    // id. A file message is re-uploaded from its stored contentUri and fileId.
    when (message) {
      is ChatMessage.TextMessage -> chatScope.launchCollectFlow(
        onError = SendTextErrorLambda(this@ChatProcessorImpl, message.id)::invoke,
        get = SendTextLambda(this@ChatProcessorImpl, message.text, message.id)::invoke
      )
      is ChatMessage.ButtonMessage -> chatScope.launchCollectFlow(
        onError = SendButtonErrorLambda(this@ChatProcessorImpl, message.id)::invoke,
        get = SendButtonLambda(this@ChatProcessorImpl, message.buttonId, message.id)::invoke
      )
      is ChatMessage.FileMessage -> message.contentUri?.let { uploadFile(message.id, message.fileId, it) }
      else -> {}
    }
  }

  /**
   * Returns null when no file message has this fileId; the MIME type is derived from the stored
   * fileType.
   */
  override fun getFileData(fileId: String): FileData? {
    return chatProcessorMessagesHolder.findFileMessage(fileId)?.let {
      FileData(
        fileId = it.fileId,
        fileType = it.fileType,
        fileUrl = it.fileUrl,
        fileName = it.fileName,
        fileMimeType = it.fileType.toMimeType(),
        contentUri = it.contentUri,
        fileDownloadStatus = it.fileDownloadStatus
      )
    }
  }

  /**
   * Also returns null while fileUrl is null, which is how sendFile creates a local file entry.
   */
  override fun getFileDownloadData(fileId: String): FileDownloadData? {
    return chatProcessorMessagesHolder.findFileMessage(fileId)?.let { item ->
      item.fileUrl?.let {
        FileDownloadData(
          item.fileId,
          it,
          item.fileType.toMimeType(),
          item.fileName
        )
      }
    }
  }

  override fun sendText(text: String) {
    // The id ties the local entry to the send job, so its error handler can mark exactly this
    // entry.
    val messageId = idGenerator.generate()
    chatProcessorMessagesHolder.addMessage(
      ChatMessage.TextMessage(
        id = messageId,
        author = ChatUser.CurrentUser,
        dateTime = ZonedDateTime.now(),
        messageStatus = MessageStatus.UPLOADING,
        showDetails = false,
        text = text
      )
    )
    chatScope.launchCollectFlow(
      onError = SendTextErrorLambda(this@ChatProcessorImpl, messageId)::invoke,
      get = SendTextLambda(this@ChatProcessorImpl, text, messageId)::invoke
    )
  }

  override fun sendButton(buttonId: String, caption: String) {
    val messageId = idGenerator.generate()
    chatProcessorMessagesHolder.addMessage(
      ChatMessage.ButtonMessage(
        id = messageId,
        author = ChatUser.CurrentUser,
        dateTime = ZonedDateTime.now(),
        messageStatus = MessageStatus.UPLOADING,
        showDetails = false,
        caption = caption,
        buttonId = buttonId
      )
    )
    chatScope.launchCollectFlow(
      onError = SendButtonErrorLambda(this@ChatProcessorImpl, messageId)::invoke,
      get = SendButtonLambda(this@ChatProcessorImpl, buttonId, messageId)::invoke
    )
  }

  override fun sendFile(contentUri: ContentUri) {
    // Two ids are needed: messageId is used for status updates, and fileId is used for the upload
    // result and the download calls.
    val messageId = idGenerator.generate()
    val fileId = idGenerator.generate()
    // A missing name becomes an empty string.
    val fileName = getFileNameUseCase(contentUri) ?: ""
    val fileDimensions = getFileDimensionsUseCase(contentUri)
    val fileType = getFileTypeUseCase(contentUri)
    chatProcessorMessagesHolder.addMessage(
      ChatMessage.FileMessage(
        id = messageId,
        author = ChatUser.CurrentUser,
        dateTime = ZonedDateTime.now(),
        messageStatus = MessageStatus.UPLOADING,
        showDetails = false,
        dimensions = fileDimensions,
        fileType = fileType,
        fileId = fileId,
        fileUrl = null,
        fileName = fileName,
        contentUri = contentUri,
        fileDownloadStatus = DownloadStatus.NONE
      )
    )
    uploadFile(messageId, fileId, contentUri)
  }

  private fun uploadFile(
    messageId: String,
    fileId: String,
    file: ContentUri
  ) {
    // The temp copy is made before the coroutine starts. Both the onError block and the success
    // path pass it to removeFileUseCase.
    val tempFile = createTempFileUseCase(file)
    val fileName = getFileNameUseCase(file) ?: ""
    // Session configuration and id are read when the upload runs, not when it is queued, and a
    // missing one throws MissingSessionException. On success, updateUploadedFile records the media
    // under fileId.
    chatScope.launchCollectFlow(
      onError = {
        removeFileUseCase(tempFile)
        PriledexLogger.debugThrowable(it)
        chatProcessorMessagesHolder.updateStatus(messageId, MessageStatus.ERROR)
      },
      get = {
        val config = sendFileUseCase.sessionDataRepository.configuration() ?: throw MissingSessionException()
        val sessionId = sendFileUseCase.sessionDataRepository.sessionId() ?: throw MissingSessionException()
        val mimeType = sendFileUseCase.fileHelper.getMimeType(tempFile)
        val media = sendFileUseCase.conversationRepository.uploadFile(
          sessionId,
          config.instanceId,
          tempFile,
          fileName,
          mimeType
        )
        chatProcessorMessagesHolder.updateUploadedFile(fileId, media)
        removeFileUseCase(tempFile)
      }
    )
  }

  /**
   * Download states move TO_DOWNLOAD, then DOWNLOADING, then DOWNLOAD_COMPLETED; only the last one
   * passes a contentUri, and the earlier ones pass null.
   */
  override fun queueDownload(fileId: String) {
    chatProcessorMessagesHolder.updateFileStatus(fileId, DownloadStatus.TO_DOWNLOAD, null)
  }

  override fun startDownload(fileId: String) {
    chatProcessorMessagesHolder.updateFileStatus(fileId, DownloadStatus.DOWNLOADING, null)
  }

  override fun completeDownload(fileId: String, contentUri: ContentUri) {
    chatProcessorMessagesHolder.updateFileStatus(fileId, DownloadStatus.DOWNLOAD_COMPLETED, contentUri)
  }

  override fun markMessageRead(messageId: String) {
    chatProcessorMessagesHolder.markRead(messageId)
  }

  /**
   * Only chatScope is reset. It holds the start jobs and all send and upload work, while ioScope
   * is left as is.
   */
  override fun resetChat() {
    chatScope.reset()
  }

  override fun reloadConversation() {
    reloadSignal.tryEmit(Unit)
  }

  override fun connected() = connectedFlow

  /**
   * connectedState is set true first and flipped to false when the device is offline. hasError
   * records that case for ConnectionEventHandler, and a CHAT_CONNECTION_ERROR is emitted before
   * any job starts.
   */
  override fun start() {
    connectedState.value = true
    var hasError = false
    if (!checkInternetConnectionStatusUseCase.isConnected()) {
      globalNotificationNotifier.emitError(ChatErrorType.CHAT_CONNECTION_ERROR)
      hasError = true
      connectedState.value = false
    }
    // The five jobs below are launched in this order, but they run concurrently in chatScope, so
    // their completion order is not fixed.
    chatScope.launchWithProgress(
      get = ConnectionStateFlow(this@ChatProcessorImpl)::invoke,
      onSuccess = ConnectionEventHandler(hasError, this@ChatProcessorImpl)::handle
    )

    chatScope.launchCollectFlow(
      get = ChatStartupTask(this@ChatProcessorImpl)::invoke
    )

    chatScope.launchWithProgress(
      get = ReconnectDelay(this@ChatProcessorImpl)::invoke,
      onSuccess = HistoryDownloadLauncher(this@ChatProcessorImpl)
    )

    chatScope.launchWithProgress(
      get = ResolveSessionLambda(this@ChatProcessorImpl)::invoke,
      attachProgress = ErrorLoggingReference(PriledexLogger),
      onSuccess = SendMessageLambda(this@ChatProcessorImpl)
    )

    chatScope.launchWithProgress(
      get = channelFlowLambda(),
      onSuccess = BatchSendLambda(this@ChatProcessorImpl)::invoke
    )
  }

  /**
   * The timestamp is only emitted; marking entries read happens wherever readSignal is collected.
   */
  override fun notifyRead(timestamp: Long) {
    readSignal.tryEmit(timestamp)
  }

  /** The names the helper classes of this package read the holders under. */
  internal val messagesHolder get() = chatProcessorMessagesHolder
  internal val globalNotifier get() = globalNotificationNotifier
}
