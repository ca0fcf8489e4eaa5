/*
 * Runs a chat screen's state. It starts observers that turn the processor's message stream into
 * chat items and track connection and activity. Then it connects, and a failed connect goes to
 * onInitializationError. The screen reads state from plain MutableLiveData fields and one-shot
 * events from SingleLiveEvent fields. Opening a file checks storage permission first: a file
 * already present is previewed, otherwise a download is launched. Without permission the request
 * is parked in pendingAction and a permission event fires. The resume/pause pair starts and stops
 * the active-user interval, and onCleared releases the processor.
 */
package app.chat

import ai.priledex.PriledexError
import ai.priledex.PriledexLogger
import ai.priledex.ui.view.NotificationBar
import androidx.lifecycle.MutableLiveData
import app.dispatchers.DispatchersProvider
import app.events.ErrorEventSource
import app.flow.eventFlow
import app.gallery.Message2
import chat.items.ChatItemsMapper
import app.model.ChatErrorType
import app.model.ContentUri
import app.model.DownloadStatus
import app.model.OrderState
import app.chat.processor.ChatProcessor
import app.ui.BaseViewModel2
import app.ui.images.SingleLiveEvent
import app.ui.images.call
import app.ui.launchObserver
import app.ui.launchSafe
import app.wiring.FileHelperRef
import app.wiring.InternetStatusUseCase
import app.wiring.NoArgService
import app.wiring.ReadFileUseCase
import app.wiring.SessionConversationHolder
import app.wiring.SystemDownloadUseCase
import app.wiring.SystemPermissionsUseCase
import app.wiring.UserStatusIntervalUseCase
import app.wiring.UserStatusUseCase
import app.wiring.WidgetConfigHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class ChatViewModel2(
    internal val chatProcessor: ChatProcessor,
    private val chatItemsMapper: ChatItemsMapper,
    internal val downloadFileUseCase: SystemDownloadUseCase,
    private val checkReadAndWritePermissionsUseCase: SystemPermissionsUseCase,
    private val checkIfFileExistsUseCase: ReadFileUseCase,
    internal val isAttachmentFileSizeCorrectUseCase: FileHelperRef,
    internal val updateMessagePreviewUseCase: SessionConversationHolder,
    internal val globalNotificationNotifier: ErrorEventSource,
    internal val getWidgetConfigUseCase: WidgetConfigHolder,
    private val notifyInitializationErrorOccurredUseCase: NoArgService,
    internal val checkInternetConnectionStatusUseCase: InternetStatusUseCase,
    private val startActiveUserStatusIntervalUseCase: UserStatusIntervalUseCase,
    private val stopActiveUserStatusIntervalUseCase: UserStatusUseCase,
    private val dispatchersProvider: DispatchersProvider,
) : BaseViewModel2() {

    /**
     * Holds the file request that was put off because storage permission was missing; in this
     * class only downloadOrOpenFile sets it.
     */
    internal var pendingAction: FileAction? = null

    private val _chatItems = MutableLiveData<List<Message2>>()
    val chatItems: MutableLiveData<List<Message2>> = _chatItems
    private val _isActive = MutableLiveData<Boolean>()
    val isActive: MutableLiveData<Boolean> = _isActive
    val messageText = MutableLiveData<String>()
    private val _notification = MutableLiveData<NotificationBar.Notification>()
    val notification: MutableLiveData<NotificationBar.Notification> = _notification
    private val _isConnected = MutableLiveData<Boolean>()
    val isConnected: MutableLiveData<Boolean> = _isConnected
    /**
     * The SingleLiveEvent fields carry one-shot signals fired with call() or postValue. The plain
     * MutableLiveData fields above hold the latest state for the screen to read.
     */
    private val _permissionRequest = SingleLiveEvent<Unit>()
    val permissionRequest: MutableLiveData<Unit> = _permissionRequest
    private val _navigation = SingleLiveEvent<ChatEvent>()
    val navigation: MutableLiveData<ChatEvent> = _navigation
    private val _clearInputEvent = SingleLiveEvent<Unit>()
    val clearInputEvent: MutableLiveData<Unit> = _clearInputEvent
    private val _attachmentError = SingleLiveEvent<AttachmentError>()
    val attachmentError: MutableLiveData<AttachmentError> = _attachmentError
    private val _scrollToBottomEvent = SingleLiveEvent<Unit>()
    val scrollToBottomEvent: MutableLiveData<Unit> = _scrollToBottomEvent
    private val _reloadEvent = SingleLiveEvent<Unit>()
    val reloadEvent: MutableLiveData<Unit> = _reloadEvent
    val mutableMessageFlow: MutableSharedFlow<String> = eventFlow()

    internal var isFirstStart = true

    /**
     * Targets posted through navigation; of these, this class itself posts only
     * OpenFilePreviewEvent.
     */
    sealed class ChatEvent {
        object ClearEvent : ChatEvent()
        object DismissEvent : ChatEvent()

        data class OpenVideoAppEvent(val url: String) : ChatEvent()
        data class OpenPhoneAppEvent(val phoneNumber: String) : ChatEvent()
        data class OpenGalleryEvent(val imageUrl: String) : ChatEvent()
        data class OpenWebBrowserEvent(val url: String) : ChatEvent()
        data class OpenFilePreviewEvent(val contentUri: ContentUri, val mimeType: String) : ChatEvent()
        data class OpenAttachmentPickerEvent(val rawMimeTypes: List<String>) : ChatEvent()
    }

    enum class AttachmentError {
        TOO_LARGE_ATTACHMENT_FILE,
    }

    /**
     * Each launchObserver pairs a flow producer with a collector. Collectors use postValue so they
     * can deliver from any thread.
     */
    override fun startObservers() {
        launchObserver(DebouncedTextProvider(this)::invoke, SubmitTextCoroutine(this))
        launchObserver({
            // flowOn moves observeMessages and the item-building map onto the default dispatcher,
            // so mapping a long message list stays off the main thread.
            chatProcessor.observeMessages()
                .map { chatItemsMapper.buildChatItems(it) }
                .flowOn(dispatchersProvider.default())
        }) { _chatItems.postValue(it) }
        launchObserver(ViewModelStateProvider(this)::invoke, NotificationStateHandler(this))
        launchObserver({ checkInternetConnectionStatusUseCase.internetConnectionStatusChecker.observeConnected }) { _isConnected.postValue(it) }
        launchObserver({ chatProcessor.observeIsActive() }) { _isActive.postValue(it) }
        // Passes false to connect, and a failure is reported to onInitializationError with false
        // as well.
        launchSafe(onError = { onInitializationError(false) }) { chatProcessor.connect(false) }
    }

    override fun onResume() {
        // The active-user interval runs only while the chat is shown. Resuming starts it and
        // pausing stops it, reporting the user inactive.
        startActiveUserStatusIntervalUseCase.userStatusIntervalManager.activate()
    }

    override fun onPause() {
        // Deactivating here balances the activate call in onResume, so the interval never runs
        // while the screen is paused.
        stopActiveUserStatusIntervalUseCase.userStatusIntervalManager.deactivate()
    }

    /**
     * Looks up stored file data by id and opens a preview when the file is on disk. Otherwise it
     * fetches download data and launches the download.
     */
    fun downloadOrOpenFile(fileId: String) {
        if (checkReadAndWritePermissionsUseCase.systemPermissionsChecker.hasStoragePermissions) {
            val fileData = chatProcessor.findFileData(fileId)
            val contentUri = fileData?.contentUri
            val downloadStatus = fileData?.fileDownloadStatus
            // All three checks must pass to preview. A status of NONE forces the download path
            // even with a known URI, and a null fileData gives a null contentUri, which also falls
            // through to download.
            if (downloadStatus != DownloadStatus.NONE && contentUri != null && checkIfFileExistsUseCase.fileHelper.hasMimeType(contentUri)) {
                // contentUri was read from fileData, so fileData is non-null once contentUri
                // passed the null check.
                _navigation.postValue(ChatEvent.OpenFilePreviewEvent(contentUri, fileData!!.fileMimeType.mimeType))
            } else {
                val downloadData = chatProcessor.findFileDownloadData(fileId)
                if (downloadData != null) {
                    // Any failure during the download is reported back to the processor under the
                    // same fileId.
                    launchSafe(onError = { chatProcessor.onFileDownloadFailed(fileId) }) {
                        HandleSendResultSuspend(this@ChatViewModel2, fileId, downloadData)()
                    }
                } else {
                    // No download data means nothing can be fetched, so the request ends with only
                    // a debug log.
                    PriledexLogger.debug("Cannot get file download data - aborting file download")
                }
            }
        } else {
            // Only the latest request is kept; a second call before permission is granted replaces
            // the first.
            pendingAction = FileAction.DownloadOrOpenFileAction(fileId)
            _permissionRequest.call()
        }
    }

    override fun onCleared() {
        // Lets the processor release what it holds when the ViewModel is destroyed.
        chatProcessor.cleanup()
    }

    /**
     * Whatever the flag, the method ends by emitting a global chat connection error and then
     * disconnecting in a coroutine.
     */
    internal fun onInitializationError(initializationError: Boolean) {
        if (initializationError) {
            // Maps the SDK error to its public PriledexError counterpart
            val priledexError = when (OrderState.OUT_OF_ORDER) {
                OrderState.OUT_OF_ORDER -> PriledexError.OUT_OF_ORDER
            }
        }

        globalNotificationNotifier.emitError(ChatErrorType.CHAT_CONNECTION_ERROR)
        launchSafe { chatProcessor.disconnect() }
    }

    /**
     * Actions deferred until storage permission is granted; the id is kept so the request can be
     * identified later.
     */
    sealed class FileAction {
        data class DownloadOrOpenFileAction(val fileId: String) : FileAction()
    }

    /** The names the screen's helper classes fire these events under. */
    internal val mutablePermissionRequest get() = _permissionRequest
    internal val mutableClearInputEvent get() = _clearInputEvent
    internal val mutableAttachmentError get() = _attachmentError
    internal val mutableScrollToBottomEvent get() = _scrollToBottomEvent
}
