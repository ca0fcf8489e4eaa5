/*
 * Adapter delegate that claims only text messages from a list of Message2, inflates the text row
 * layout, binds its three child views into a MessageStatusBinding and wraps that binding in a
 * ChatMessageViewHolder together with the retry and bubble-click callbacks. On bind it casts the
 * item and the holder back to their concrete types. It then routes spacing, timestamp, author-side
 * alignment, corner radii and delivery status through the holder's injected MessageStyler, and
 * bubble colors through its ColorsProvider. Both casts in onBindViewHolder rely on isForViewType
 * and onCreateViewHolder staying in step with each other.
 */
package app.chat3

import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.TextRoundedFrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import binding.MessageStatusBinding
import eu.cyrotix.ui.R
import app.ui.images.layoutInflater
import app.gallery.Message2

/**
 * Renders [Message2.MessageBase.TextMessage] rows using [R.layout.priledex_chat_item_text].
 */
class ChatMessageAdapterDelegate(
    private val onRetryButtonClick: (Message2.MessageBase) -> Unit,
    private val messageBubbleClicked: (Message2.MessageBase) -> Unit,
) : AbsListItemAdapterDelegate<Message2, Message2, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: Message2, items: List<Message2>, position: Int): Boolean =
        item is Message2.MessageBase.TextMessage

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach the view itself.
        val view = parent.layoutInflater().inflate(R.layout.priledex_chat_item_text, parent, false)
        // Tracks the id being looked up so a missing view can be reported.
        var missingId = R.id.dateTimeTextView
        val dateTimeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dateTimeTextView)
        if (dateTimeTextView != null) {
            // missingId is advanced before each lookup, so it always names the view whose lookup
            // is about to run.
            missingId = R.id.messageDeliveryStatusView
            val messageDeliveryStatusView =
                ViewBindings.findChildViewById<MessageDeliveryStatusView>(view, R.id.messageDeliveryStatusView)
            if (messageDeliveryStatusView != null) {
                missingId = R.id.textMessageBubbleView
                val textMessageBubbleView =
                    ViewBindings.findChildViewById<TextRoundedFrameLayout>(view, R.id.textMessageBubbleView)
                if (textMessageBubbleView != null) {
                    // The layout's root view must be a ConstraintLayout for this cast to succeed.
                    val binding = MessageStatusBinding(
                        view as ConstraintLayout,
                        dateTimeTextView,
                        messageDeliveryStatusView,
                        textMessageBubbleView,
                    )
                    return ChatMessageViewHolder(
                        parent.context,
                        binding,
                        onRetryButtonClick,
                        messageBubbleClicked,
                    )
                }
            }
        }
        // This line is reached only when a lookup returned null. For example, if the date and
        // status views are found but the bubble is not, missingId has already moved to
        // textMessageBubbleView, and that resource name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        item: Message2,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // The library calls this only for items that isForViewType accepted, so here the item is
        // always a TextMessage.
        val message: Message2.MessageBase.TextMessage = item as Message2.MessageBase.TextMessage
        // Holders handled by this delegate are created in onCreateViewHolder, so the holder is a
        // ChatMessageViewHolder.
        val holder = viewHolder as ChatMessageViewHolder
        holder.messageHelper.applyVerticalPadding(holder.binding.root)
        holder.messageHelper
            .bindDateTime(
                message.author,
                message.dateTime,
                holder.binding.root,
                holder.binding.dateTimeTextView,
                message.showDetails,
            )
        holder.messageHelper
            .alignToAuthorSide(message.author, holder.binding.root, holder.binding.textMessageBubbleView)
        // The listener is set again on every bind, so a recycled row reports the message it
        // currently shows rather than the one it showed earlier.
        holder.binding.textMessageBubbleView.setOnClickListener { holder.onBubbleClick(message) }

        // Corner radii depend on both the author and the message's groupPosition within a run of
        // messages.
        holder.messageHelper.applyCornerRadii(holder.binding.textMessageBubbleView, message.author, message.groupPosition)

        // Background type, text color and link color are each resolved from the author alone.
        val backgroundColorType = holder.styleResolver.backgroundType(message.author)
        holder.binding.textMessageBubbleView.setBackgroundColorType(backgroundColorType)
        val messageTextColor = holder.styleResolver.titleColor(message.author)
        val linksTextColor = holder.styleResolver.linksColor(message.author)
        holder.binding.textMessageBubbleView.setMessageTextColor(messageTextColor)
        holder.binding.textMessageBubbleView.setMessage(message.text)
        holder.binding.textMessageBubbleView.setLinksTextColor(linksTextColor)

        // holder.onRetryClick is the delegate's onRetryButtonClick, passed on unchanged through
        // the holder's constructor.
        holder.messageHelper.bindDeliveryStatus(
            message,
            message.messageStatus,
            holder.binding.messageDeliveryStatusView,
            holder.onRetryClick,
        )
    }
}
