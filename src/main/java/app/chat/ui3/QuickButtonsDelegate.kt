/*
 * Renders a chat message that carries quick-reply buttons, as one delegate of an AdapterDelegates
 * list adapter. It claims QuickButtonsMessage items, inflates the row and builds its binding by
 * hand. On each bind it styles the bubble through the holder's injected color provider and styler,
 * then refills the holder's nested horizontal button list. A button tap reports the message with
 * the tapped button, and a bubble tap reports the message alone.
 */
package app.chat.ui3

import ai.priledex.ui.view.TextRoundedFrameLayout
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.gallery.ChatItemQuickButton
import app.gallery.Message2
import app.quickbutton.QuickButtonAdapter
import app.ui.images.layoutInflater
import eu.cyrotix.base.ui.utils.setVisible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import binding.RecyclerListBinding
import eu.cyrotix.ui.R

class QuickButtonsDelegate(
    val onQuickButtonClick: (Message2.MessageBase, ChatItemQuickButton) -> Unit,
    val messageBubbleClicked: (Message2.MessageBase) -> Unit
) : AbsListItemAdapterDelegate<Message2.MessageBase.QuickButtonsMessage, Message2, QuickButtonsViewHolder>() {

    override fun isForViewType(item: Message2, items: MutableList<Message2>, position: Int) =
        item is Message2.MessageBase.QuickButtonsMessage

    override fun onCreateViewHolder(parent: ViewGroup): QuickButtonsViewHolder {
        val view = parent.layoutInflater().inflate(R.layout.priledex_chat_item_quick_buttons_template, parent, false)
        // Look up each required child view; the first one missing is reported
        var missingId = R.id.dateTimeTextView
        val dateTimeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dateTimeTextView)
        if (dateTimeTextView != null) {
            // missingId is moved forward just before each lookup, so a null result already names
            // that view; a layout lacking recyclerView reports recyclerView.
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.textMessageBubbleView
                val textMessageBubbleView =
                    ViewBindings.findChildViewById<TextRoundedFrameLayout>(view, R.id.textMessageBubbleView)
                if (textMessageBubbleView != null) {
                    val binding = RecyclerListBinding(
                        view as ConstraintLayout,
                        dateTimeTextView,
                        recyclerView,
                        textMessageBubbleView
                    )
                    return QuickButtonsViewHolder(parent.context, binding, onQuickButtonClick, messageBubbleClicked)
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the exception text.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        item: Message2.MessageBase.QuickButtonsMessage,
        holder: QuickButtonsViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder) {
            // The shared MessageStyler sets the row padding and fills the date/time label from the
            // author and timestamp, with showDetails passed along.
            stateHolder.applyVerticalPadding(binding.root)
            stateHolder.bindDateTime(
                item.author,
                item.dateTime,
                binding.root,
                binding.dateTimeTextView,
                item.showDetails
            )
            // The listener is replaced on every bind, so a recycled holder reports the message it
            // currently shows.
            binding.textMessageBubbleView.setOnClickListener { messageBubbleClicked(item) }

            val messageTextColor = presenter.titleColor(item.author)
            val linksColor = presenter.linksColor(item.author)
            binding.textMessageBubbleView.apply {
                setMessageTextColor(messageTextColor)
                setMessage(item.message)
                setLinksTextColor(linksColor)
            }

            // The safe casts rely on the holder's init having installed these types; otherwise the
            // matching steps below are skipped.
            val recyclerAdapter = binding.recyclerView.adapter as? QuickButtonAdapter
            val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager

            if (item.showQuickButtons) {
                // The list is cleared and refilled so no buttons linger from a previously bound
                // message; when showQuickButtons is false the old items stay but the list is
                // hidden.
                recyclerAdapter?.items?.clear()
                recyclerAdapter?.items?.addAll(item.buttons)
                recyclerAdapter?.notifyDataSetChanged()
                recyclerAdapter?.onQuickButtonClick = { quickButton ->
                    onQuickButtonClick(item, quickButton)
                }
                binding.recyclerView.setVisible(true)
            } else {
                binding.recyclerView.setVisible(false)
            }
            // Runs in both branches so a recycled list starts at its first button instead of the
            // previous scroll position.
            layoutManager?.scrollToPositionWithOffset(QuickButtonsViewHolder.DEFAULT_INDEX, 0)

            // Corner radii follow the author and groupPosition; the background tint is applied
            // last.
            stateHolder.applyCornerRadii(binding.textMessageBubbleView, item.author, item.groupPosition)

            val backgroundTint = presenter.backgroundType(item.author)
            binding.textMessageBubbleView.setBackgroundColorType(backgroundTint)
        }
    }
}
