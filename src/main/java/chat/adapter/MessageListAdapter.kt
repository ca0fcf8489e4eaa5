/*
 * Binds a list of chat Message2 items to a RecyclerView. AsyncListDifferDelegationAdapter diffs
 * each new list off the main thread using MessageDiffCallback, and each row is rendered by
 * whichever registered delegate accepts that item. The constructor only forwards click callbacks
 * to the delegates, so every user action flows back to the caller through these lambdas. The
 * adapter keeps no state of its own beyond the differ and the delegate manager.
 */
package chat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselAdapterDelegate
import app.chat.ui2.MessageDelegate
import app.chat.ui3.QuickButtonsDelegate
import app.chat3.ChatMessageAdapterDelegate
import app.gallery.ChatItemButton
import app.gallery.ChatItemQuickButton
import app.gallery.Message2 as Message
import app.koin.scope.ChatItemAdapterDelegate
import app.ui.chat.AnnouncementDelegate
import adapters.LoadingAdapterDelegate
import melverio.AuthorHeaderAdapterDelegate
import chat.image.ImageFileAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ui.chat.genericfile.GenericFileAdapterDelegate
import ui.chat.media.MediaItemAdapterDelegate
import ui.chat.typing.TypingIndicatorDelegate
import videofile.VideoFileAdapterDelegate

internal class MessageListAdapter(
    recyclerView: RecyclerView,
    onRetryButtonClick: (message: Message.MessageBase) -> Unit,
    onQuickButtonClick: (message: Message.MessageBase, actionButton: ChatItemQuickButton) -> Unit,
    onPlayVideoButtonClick: (message: Message.MessageBase, url: String) -> Unit,
    onImageClick: (Message.MessageBase, url: String) -> Unit,
    onActionButtonClick: (Message.MessageBase, actionButton: ChatItemButton) -> Unit,
    onOpenOrDownloadGenericFileButtonClick: (message: Message.MessageBase.GenericFileMessage) -> Unit,
    messageBubbleClicked: (Message.MessageBase) -> Unit
) :
    AsyncListDifferDelegationAdapter<Message>(
        MessageDiffCallback
    ) {

    /**
     * No view type is given, so each delegate's view type comes from its registration position.
     * For an item that several delegates accept, the manager uses the earliest one, so reordering
     * these calls can change which layout a message gets.
     */
    init {
        delegatesManager.addDelegate(ChatMessageAdapterDelegate(onRetryButtonClick, messageBubbleClicked))
        delegatesManager.addDelegate(QuickButtonsDelegate(onQuickButtonClick, messageBubbleClicked))
        delegatesManager.addDelegate(MessageDelegate(onRetryButtonClick, messageBubbleClicked))
        delegatesManager.addDelegate(MediaItemAdapterDelegate(onPlayVideoButtonClick, onImageClick, onActionButtonClick))
        delegatesManager.addDelegate(ChatItemAdapterDelegate(onActionButtonClick, messageBubbleClicked))
        // Only the carousel delegate receives the host RecyclerView.
        delegatesManager.addDelegate(CarouselAdapterDelegate(recyclerView, onActionButtonClick))
        // The same onRetryButtonClick lambda is shared by several delegates here and above.
        delegatesManager.addDelegate(GenericFileAdapterDelegate(onOpenOrDownloadGenericFileButtonClick, onRetryButtonClick))
        delegatesManager.addDelegate(ImageFileAdapterDelegate(onImageClick, onRetryButtonClick))
        delegatesManager.addDelegate(VideoFileAdapterDelegate(onPlayVideoButtonClick, onRetryButtonClick))
        delegatesManager.addDelegate(TypingIndicatorDelegate())
        delegatesManager.addDelegate(LoadingAdapterDelegate())
        delegatesManager.addDelegate(AuthorHeaderAdapterDelegate())
        delegatesManager.addDelegate(AnnouncementDelegate())
    }
}
