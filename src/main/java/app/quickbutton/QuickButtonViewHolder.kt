/*
 * Binds one quick-button item to a reused view. It sets the caption and click listener and gives
 * every button except the last an end margin.
 */
package app.quickbutton

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.QuickButtonView
import app.gallery.ChatItemQuickButton
import app.ui.images.DimensionUtils

class QuickButtonViewHolder(itemView: View,
                            val onQuickButtonClick: (ChatItemQuickButton) -> Unit) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private val marginEndPx = DimensionUtils.dp(8)

    fun bind(isLastItem: Boolean, quickButton: ChatItemQuickButton) {
        val quickButtonView = itemView as QuickButtonView
        quickButtonView.buttonText = quickButton.caption
        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        quickButtonView.setOnClickListener {
            onQuickButtonClick.invoke(quickButton)
        }

        // Fresh layout params are built on every bind, since a holder can move between last and
        // non-last positions. For example, when an item is appended, the old last button regains
        // its 8dp gap.
        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // INITIAL_INDEX is 0, so the last button has no trailing gap.
            setMarginEnd(if (isLastItem) INITIAL_INDEX else marginEndPx)
        }.let(quickButtonView::setLayoutParams)
    }
}
