/*
 * Renders carousel messages in the chat list by rebuilding one CarouselElementView per element
 * inside a horizontal scroll container on every bind. Each card gets end spacing except the last.
 * All cards then get one shared width, 78% of the list's width, and the tallest measured card
 * height, so they line up. The scroll position is reset to the start. Button clicks inside a card
 * go to the holder's callback along with the whole carousel message.
 */
package app.carousel

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.CarouselElementView
import app.gallery.ChatItemButton
import app.gallery.Message2 as Message
import app.gallery.Message2.MessageBase
import app.ui.images.LayoutInflaterHelper
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import eu.cyrotix.cs.databinding.PriledexChatItemCarouselTemplateBinding

class CarouselAdapterDelegate(
    private val recyclerView: RecyclerView,
    private val onActionButtonClick: (message: MessageBase, button: ChatItemButton) -> Unit,
) : AbsListItemAdapterDelegate<MessageBase.CarouselMessage, Message, CarouselViewHolder>() {

    override fun isForViewType(
        item: Message,
        items: MutableList<Message>,
        position: Int
    ) = item is MessageBase.CarouselMessage

    override fun onCreateViewHolder(parent: ViewGroup) = CarouselViewHolder(
        parent.context,
        PriledexChatItemCarouselTemplateBinding.inflate(LayoutInflaterHelper.from(parent), parent, false),
        onActionButtonClick
    )

    override fun onBindViewHolder(
        item: MessageBase.CarouselMessage,
        holder: CarouselViewHolder,
        payloads: MutableList<Any>
    ) {
        // This is read before any card is measured; if the list has not been measured yet, Android
        // reports 0, and every card's width becomes 0.
        val maxWidth = recyclerView.measuredWidth
        holder.binding
            .root
            .apply {
                holder.viewModel.value.applyVerticalPadding(this)
            }
        // Holders are recycled, so cards from a previously bound message must be cleared before
        // the new elements are added.
        holder.binding
            .horizontalScrollViewContent
            .removeAllViews()
        item.elements
            .forEachIndexed { index, element ->
                val isLast = index == item.elements.lastIndex
                val view = CarouselElementView(holder.context)
                    .apply {
                        bindElement(item.author, element)
                        onActionButtonClick = {
                            holder.onActionButtonClick(item, it)
                        }
                    }
                    .also {
                        holder.binding
                            .horizontalScrollViewContent
                            .addView(it)
                    }
                // get rid of last margin end
                view.layoutParams = ((view.layoutParams) as ViewGroup.MarginLayoutParams)
                    .apply {
                        // With three elements, the first two get holder.spacing as their end
                        // margin and the third gets 0, so no gap trails the last card.
                        marginEnd = if (isLast) {
                            0
                        } else {
                            holder.spacing
                        }
                    }
            }
        // For example, a 1080 px list gives 0.78 × 1080 = 842.4, which toInt truncates to 842.
        val width = (0.78 * maxWidth).toInt()
        val spec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        // The height is left unconstrained so that each card reports its natural height at the
        // fixed width.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The largest measured height is applied to every card. maxOrNull is null only when the
        // message has no elements, and then no layout params change.
        holder
            .binding
            .horizontalScrollViewContent
            .children
            .map {
                it.measure(spec, unspecified)
                it.measuredHeight
            }
            .maxOrNull()
            ?.let { h ->
                holder.binding
                    .horizontalScrollViewContent
                    .children
                    .forEach {
                        it.updateLayoutParams {
                            height = h
                            this.width = width
                        }
                    }
            }
        // A recycled scroll view would otherwise keep the horizontal offset of the message it
        // showed before.
        holder
            .binding
            .horizontalScrollView
            .scrollTo(0, 0)
    }

}
