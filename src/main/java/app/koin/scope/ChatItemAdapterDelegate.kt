/*
 * Renders MessageBase.ActionButtonsMessage chat items in a RecyclerView through the
 * AdapterDelegates library. isForViewType claims those items. onCreateViewHolder inflates the
 * action-buttons layout into a MessageViewHolder that carries both click callbacks.
 * onBindViewHolder then fills that holder, taking padding, date/time, corner radii and colors from
 * the holder's injected state and style objects, each chosen by the message author. Holders are
 * recycled, so every bind sets its listeners and the button container again instead of keeping
 * values from an earlier item.
 */
package app.koin.scope

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import binding.ActionButtonsLayoutBinding
import androidx.core.view.isVisible
import app.gallery.Message2 as ChatItem
import app.gallery.Message2.MessageBase
import app.gallery.ChatItemButton
import app.gallery.MelveRio as MessageAuthor

class ChatItemAdapterDelegate(
    private val onActionButtonClick: (MessageBase, ChatItemButton) -> Unit,
    private val messageBubbleClicked: (MessageBase) -> Unit,
) : AbsListItemAdapterDelegate<MessageBase.ActionButtonsMessage, ChatItem, MessageViewHolder>() {
    override fun isForViewType(
        item: ChatItem,
        items: MutableList<ChatItem>,
        position: Int,
    ): Boolean = item is MessageBase.ActionButtonsMessage

    override fun onCreateViewHolder(parent: ViewGroup): MessageViewHolder =
        MessageViewHolder(
            context = parent.context,
            binding = ActionButtonsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onActionButtonClick = onActionButtonClick,
            messageBubbleClicked,
        )

    override fun onBindViewHolder(
        item: MessageBase.ActionButtonsMessage,
        holder: MessageViewHolder,
        payloads: MutableList<Any>,
    ) {
        val message: MessageBase.ActionButtonsMessage = item
        val messageHolder: MessageViewHolder = holder

        messageHolder.state.applyVerticalPadding(messageHolder.binding.root)

        // The listener is replaced on every bind, so a recycled holder reports the message it
        // shows now rather than the one it showed before.
        messageHolder.binding.messageBubble.setOnClickListener {
            messageHolder.messageBubbleClicked(message)
        }

        val author: MessageAuthor = message.author
        messageHolder.state.bindDateTime(
            author,
            message.dateTime,
            messageHolder.binding.root,
            messageHolder.binding.dateTimeTextView,
            message.showDetails,
        )

        val textColor: Int = messageHolder.style.titleColor(author)
        val linkColor = messageHolder.style.linksColor(author)

        messageHolder.binding.messageTextView.run {
            // Blank text, meaning empty or whitespace only, hides the text view. A message that
            // has only buttons therefore shows just the button row.
            isVisible = message.message.isNotBlank()
            text = message.message
            setTextColor(textColor)
            setLinkTextColor(linkColor)
        }

        messageHolder.state.applyCornerRadii(
            messageHolder.binding.messageBubble,
            author,
            message.groupPosition,
        )

        messageHolder.binding.messageBubble.setBackgroundColorType(messageHolder.style.backgroundType(author))

        // Buttons are bound only when the list is non-empty. An empty list hides the container and
        // calls reset() on it instead of binding nothing.
        val areActionButtonsVisible: Boolean = message.buttons.isNotEmpty()
        messageHolder.binding.actionButtonsContainerView.run {
            isVisible = areActionButtonsVisible
            if (areActionButtonsVisible) {
                setActionButtons(message.buttons, removeHiddenViews = false)
                // The lambda captures this bind's message, so a click reports the item that is
                // currently displayed along with the tapped button.
                onActionButtonClick = { messageHolder.onActionButtonClick(message, it) }
            } else {
                reset()
            }
        }
    }
}
