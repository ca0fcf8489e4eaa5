/*
 * Adapts a list of quick-button items to a horizontal row of buttons. The adapter keeps the items
 * and one click callback, and hands both to each holder. Binding also tells the holder whether its
 * position is the last one.
 */
package app.quickbutton

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.QuickButtonView
import app.gallery.ChatItemQuickButton

class QuickButtonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private object DefaultClickHandler : (ChatItemQuickButton) -> Unit {
        override fun invoke(quickButton: ChatItemQuickButton) {}
    }

    val items: ArrayList<ChatItemQuickButton> = arrayListOf()

    /**
     * Holders capture this callback when they are created. Assign it before the list first creates
     * views, because later assignments do not reach holders that already exist.
     */
    var onQuickButtonClick: (ChatItemQuickButton) -> Unit = DefaultClickHandler

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder =
            QuickButtonViewHolder(QuickButtonView(parent.context, null, 0), onQuickButtonClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isLastItem = position == items.lastIndex
        (holder as QuickButtonViewHolder).bind(isLastItem, items[position])
    }

    override fun getItemCount(): Int = items.size
}
