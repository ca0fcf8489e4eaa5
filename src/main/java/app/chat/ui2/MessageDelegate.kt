/*
 * Renders ButtonMessage items in an adapterdelegates4 list. isForViewType claims only that
 * subtype, and onCreateViewHolder inflates the delivery status layout into a MessageViewHolder
 * that keeps both click callbacks. onBindViewHolder then styles each bubble through the holder's
 * presenter and its colour provider.
 */
package app.chat.ui2

import android.view.ViewGroup
import app.gallery.Message2
import app.gallery.Message2.MessageBase.ButtonMessage
import app.ui.clicks.MultiClickListener
import app.ui.images.layoutInflater
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import binding.DeliveryStatusBinding

class MessageDelegate(
  val onRetryButtonClick: (Message2.MessageBase) -> Unit,
  val messageBubbleClicked: (Message2.MessageBase) -> Unit
) : AbsListItemAdapterDelegate<ButtonMessage, Message2, MessageViewHolder>() {

  override fun isForViewType(item: Message2, items: List<Message2>, position: Int): Boolean {
    return item is ButtonMessage
  }

  override fun onCreateViewHolder(parent: ViewGroup): MessageViewHolder {
    val binding = DeliveryStatusBinding.inflate(parent.layoutInflater(), parent, false)
    return MessageViewHolder(
      binding = binding,
      context = parent.context,
      onRetryButtonClick = onRetryButtonClick,
      messageBubbleClicked = messageBubbleClicked
    )
  }

  override fun onBindViewHolder(
    item: ButtonMessage,
    holder: MessageViewHolder,
    payloads: MutableList<Any>
  ) {
    holder.presenter.applyVerticalPadding(holder.binding.root)
    // showDetails is passed as the selected state of the date-time view.
    holder.presenter.bindDateTime(
      author = item.author,
      dateTime = item.dateTime,
      rootConstraintLayout = holder.binding.root,
      /* date time TextView */
      dateTimeView = holder.binding.dateTimeTextView,
      isSelected = item.showDetails
    )
    // A new MultiClickListener is set on every bind, so a click refers to the item this recycled
    // holder shows now.
    holder.binding.textMessageBubbleView.setOnClickListener(
      MultiClickListener(
        holder,
        item
      )
    )
    // The delivery status view calls the retry callback stored in the holder, which receives this
    // message.
    holder.presenter.bindDeliveryStatus(
      item = item,
      processingStatus = item.messageStatus,
      messageDeliveryStatusView = holder.binding.messageDeliveryStatusView,
      onRetryButtonClick = holder.onRetryButtonClick
    )

    // Corners depend on the author and on the message's place in its group.
    holder.presenter.applyCornerRadii(
      roundedFrameLayout = holder.binding.textMessageBubbleView,
      author = item.author,
      groupPosition = item.groupPosition
    )

    val background = holder.stateHolder.backgroundType(item.author)
    holder.binding.textMessageBubbleView.setBackgroundColorType(background)

    // Text and link colours are both looked up by author, so messages from the same author share
    // one colour scheme.
    val (textColor, linksTextColor) = holder.stateHolder.run {
      titleColor(item.author) to linksColor(item.author)
    }
    val bg = holder.stateHolder.backgroundType(item.author)

    holder.binding.textMessageBubbleView.run {
      setMessageTextColor(textColor)
      setBackgroundColorType(bg)
      setMessage(item.caption)
      setLinksTextColor(linksTextColor)
    }
  }
}
