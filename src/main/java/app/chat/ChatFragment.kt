/*
 * Hosts the chat screen. It builds the message list, wires input and list callbacks to small
 * handler classes, and passes view-model LiveData to PriledexStateObserver instances tied to the
 * view lifecycle. The view model is scoped to this fragment through a Koin factory. The color and
 * string providers are resolved lazily from the Koin scope. prepareLayout must run before
 * scrollToLastItem or getChatAdapter, because both cast the adapter and layout manager that it
 * installs, and onDestroyView removes them again. Activity and permission results go back to the
 * view model, which sends a picked file or resumes a pending download.
 */
package app.chat

import ai.priledex.Priledex
import ai.priledex.PriledexLogger
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.files.FileUriResolver
import app.model.ChatErrorType
import app.ui.BaseBindingFragment
import app.ui.images.LoadMoreObserver
import app.ui.images.SmoothScroller
import app.ui.images.FirstPositionListener
import app.ui.images.LastPositionListener
import app.ui.images.ScrollActionListener
import app.ui.images.call
import chat.adapter.MessageListAdapter
import common.StringsHolder
import config.ColorsProvider
import config.StringsProvider
import binding.ChatScreenBinding
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import priledex.observers.PriledexStateObserver

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class ChatFragment : BaseBindingFragment<ChatViewModel2, ChatScreenBinding>(),
    KoinComponent {

    /**
     * The fragment is both the ViewModelStore owner and the source of the Koin-built factory, so
     * the view model is scoped to this fragment. It is created on the first read of the value.
     */
    private val viewModelLazy: Lazy<ChatViewModel2> = run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            viewModelClass = ChatViewModel2::class,
            storeProducer = { ownerProducer().viewModelStore },
            factoryProducer = {
                getViewModelFactory(
                    ownerProducer(),
                    ChatViewModel2::class,
                    null,
                    null,
                    null,
                    getKoinScope(),
                )
            },
        )
    }

    /**
     * Each provider is resolved from the Koin scope once, on first access, and the synchronized
     * lazy mode guards that first resolution.
     */
    internal val chatInfoDialogLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<StringsHolder>()
    }
    private val configLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ColorsProvider>()
    }
    internal val themeLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<StringsProvider>()
    }

    /**
     * Koin lookups for this component resolve against Priledex's container.
     */
    override fun getKoin(): Koin {
        return Priledex.getKoin()
    }

    private var firstItemObserver: LoadMoreObserver? = null

    /**
     * The binding is read with a safe call because the view may already be gone when the fragment
     * is hidden.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            viewModel.mutableScrollToBottomEvent.call()
        } else {
            _binding?.chatInput?.clearFocus()
        }
    }

    /**
     * Every observer gets this fragment and a distinct integer. Because each is bound to
     * viewLifecycleOwner, it stops receiving updates when the view is destroyed.
     */
    override fun setupViews() {
        // viewModel properties observers
        viewModel.notification.observe(
            viewLifecycleOwner,
            PriledexStateObserver(
                this,
                9
            )
        )

        viewModel.isActive.observe(
            viewLifecycleOwner,
            PriledexStateObserver(
                this,
                0
            )
        )

        viewModel.isConnected.observe(
            viewLifecycleOwner,
            PriledexStateObserver(
                this,
                1
            )
        )

        viewModel.chatItems.observe(
            viewLifecycleOwner,
            PriledexStateObserver(
                this,
                2
            )
        )

        viewModel.navigation.observe(
            viewLifecycleOwner,
            PriledexStateObserver(
                this,
                3
            )
        )

        viewModel.permissionRequest.observe(
            viewLifecycleOwner,
            PriledexStateObserver(
                this,
                4
            )
        )

        viewModel.clearInputEvent.observe(
            viewLifecycleOwner,
            PriledexStateObserver(
                this,
                5
            )
        )

        viewModel.attachmentError.observe(
            viewLifecycleOwner,
            PriledexStateObserver(this, 6)
        )

        viewModel.scrollToBottomEvent.observe(
            viewLifecycleOwner,
            PriledexStateObserver(this, 7)
        )

        viewModel.reloadEvent.observe(
            viewLifecycleOwner,
            PriledexStateObserver(this, 8)
        )
    }

    /**
     * This returns at once while a smooth scroll is still running, so repeated triggers do not
     * restart it.
     */
    fun scrollToLastItem(previousItemsCount: Int? = null) {
        val recycler = binding.recycler
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        if (layoutManager.isSmoothScrolling) return
        // The adapter's last index is passed on here, not its size. Five items give 4, and an
        // empty list gives -1.
        val chatItemsCount = getChatAdapter().items.lastIndex

        // Any failure from building or starting the scroller is only logged, so a scroll request
        // never crashes the screen.
        try {
            val smoothScroller = SmoothScroller(recycler.context, chatItemsCount, previousItemsCount)
            recycler.layoutManager?.startSmoothScroll(smoothScroller)
                ?: throw IllegalStateException(
                    "layout manager must be set before using startSmoothScrollToFirstMessage function"
                )
        } catch (e: Throwable) {
            PriledexLogger.debugThrowable(e)
        }
    }

    fun openUrl(url: String) {
        // runCatching catches any exception from startActivity, such as when no app can handle the
        // intent. The user then sees the browser error notification instead.
        runCatching {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
            )
        }.onFailure {
            viewModel.globalNotificationNotifier.emitError(
                ChatErrorType.COULD_NOT_OPEN_WEB_BROWSER_ERROR
            )
            PriledexLogger.debugThrowable(it)
        }
    }

    fun getChatAdapter(): MessageListAdapter {
        // This cast only succeeds after prepareLayout has installed a MessageListAdapter.
        return binding.recycler.adapter as MessageListAdapter
    }

    override fun prepareLayout() {
        registerLayoutListener()
        binding.logo.onPriledexLogoButtonClick = OpenWebsiteAction(this)
        binding.chatInput.onSendTextButtonClick = TextInputHandler(this)
        binding.chatInput.onPickAttachmentButtonClick = SupportedMimeTypesProvider(this)
        binding.chatInput.onTextInputTouchActionUpInside = AutoScrollEnabler(this)
        binding.chatInput.afterTextChanged = TextSubmitHandler(this)
        // A mutable box that the LoadMoreObserver lambda reads. It is set to true here and not
        // changed in this file, so every callback from that observer scrolls to the last item.
        val scrollToFirstMessage = Ref.BooleanRef()
        scrollToFirstMessage.element = true

        val recycler = binding.recycler
        // This tells RecyclerView that adapter content changes do not change the view's own size,
        // so it can skip a full relayout on updates.
        recycler.setHasFixedSize(true)

        recycler.adapter = MessageListAdapter(
            recycler,
            ItemRemovedHandler(this),
            QuickButtonClickHandler(this),
            VideoUrlHandler(this),
            ImageUrlHandler(this),
            ActionButtonClickHandler(this),
            ItemEditHandler(this),
            ItemDeleteHandler(this),
        )

        recycler.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        (recycler.itemAnimator as? SimpleItemAnimator)?.run {
            // With change animations off, changed items are rebound in place instead of running a
            // change animation.
            supportsChangeAnimations = false
        }
        recycler.addOnScrollListener(
            ScrollActionListener(recycler) {
                viewModel.isFirstStart = true
            }
        )
        recycler.addOnScrollListener(ScrollDirectionListener(this))

        // The adapter was assigned just above. The null check only turns a null into a descriptive
        // exception.
        val adapter = recycler.adapter
            ?: throw IllegalStateException(
                "recycler view adapter must be set before using addOnFirstItemInsertedListener"
            )
        val observer = LoadMoreObserver(adapter) {
            if (scrollToFirstMessage.element) {
                scrollToLastItem()
            }
        }
        adapter.registerAdapterDataObserver(observer)
        // The observer is kept so onDestroyView can unregister it from the adapter.
        firstItemObserver = observer

        // Ref.ObjectRef is a mutable cell that is shared with the listener, which can update it
        // between scroll events.
        val firstPosition = Ref.ObjectRef<Int?>()
        val listener = FirstPositionListener(recycler, firstPosition, OnFirstPositionAction(this))
        recycler.addOnScrollListener(listener)

        val lastPosition = Ref.ObjectRef<Int?>()
        recycler.addOnScrollListener(LastPositionListener(recycler, lastPosition, LastMessageTimeObserver(this)))
        // Reading configLazy here resolves the ColorsProvider the first time, if it has not
        // already been resolved.
        binding.layout.setBackgroundColor(configLazy.value.colors().backgroundColor)
        binding.progress.indeterminateTintList =
            ColorStateList.valueOf(configLazy.value.colors().progressColor)
    }

    /*
    ====== fragment callbacks ======
     */
    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) -> ChatScreenBinding {
        // The inflate method reference matches the expected (inflater, container, attachToRoot)
        // signature.
        return ChatScreenBinding::inflate
    }

    override fun getViewModel(): ChatViewModel2 {
        return viewModelLazy.value
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only request code 19284 with RESULT_OK is handled, and every other result is ignored.
        // The single data URI is preferred, with the first clipData item as the fallback.
        if (requestCode == 19284 && resultCode == Activity.RESULT_OK) {
            val fileToAttach = data?.data
                ?: runCatching { data?.clipData?.getItemAt(0)?.uri }.getOrNull()
            fileToAttach?.let { fileUri ->
                val contentUri = requireContext().run {
                    FileUriResolver.toContentUri(
                        this,
                        fileUri.toString()
                    )
                }
                // If the URI cannot be turned into a content URI, nothing is sent and no error is
                // raised.
                contentUri?.let {
                    val viewModel = viewModel
                    val fileSize =
                        viewModel.isAttachmentFileSizeCorrectUseCase.fileHelper.getFileSize(it)
                    // Attachments are limited to 8 MiB
                    if (fileSize != null && fileSize <= 8388608L) {
                        viewModel.chatProcessor.sendFile(it)
                    } else {
                        viewModel.mutableAttachmentError.value =
                            ChatViewModel2.AttachmentError.TOO_LARGE_ATTACHMENT_FILE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Listeners, the adapter observer, the adapter and the layout manager are all released
        // before super.onDestroyView, while the binding is still readable.
        val recycler = binding.recycler
        recycler.clearOnScrollListeners()
        recycler.clearOnChildAttachStateChangeListeners()
        firstItemObserver?.let { observer ->
            runCatching {
                // runCatching keeps teardown going even if unregistering the observer throws.
                recycler.adapter?.unregisterAdapterDataObserver(observer)
            }
        }
        firstItemObserver = null
        recycler.adapter = null
        recycler.layoutManager = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only request code 19283 is handled here.
        if (requestCode == 19283) {
            // all is true for an empty array, so an empty grantResults takes the granted branch.
            val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            val shouldShowRationale =
                permissions.any { shouldShowRequestPermissionRationale(it) }

            if (granted) {
                viewModel.let { viewModel ->
                    (viewModel.pendingAction as? ChatViewModel2.FileAction.DownloadOrOpenFileAction)
                        ?.let { action ->
                            viewModel.downloadOrOpenFile(action.fileId)
                        }
                    // The pending action is cleared after any grant, whether or not it was a
                    // DownloadOrOpenFileAction.
                    viewModel.pendingAction = null
                }
            } else if (!shouldShowRationale) {
                // This path is taken when permission is denied and no rationale should be shown.
                // It fires the clear-input event.
                viewModel.mutableClearInputEvent.call()
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /** The adapter as the screen's helper classes read it. */
    val chatAdapter: MessageListAdapter @JvmName("chatAdapterValue") get() = getChatAdapter()
}
