/*
 * Renders announcement messages inside a Message2 list adapter. isForViewType claims only
 * AnnouncementMessage items, and onCreateViewHolder inflates a VectorTextBinding into an
 * AnnouncementViewHolder. onBindViewHolder styles the bubble with colours that the holder reads
 * lazily from its colour provider, then sets the text, the text colour and the icon fill type.
 */
package app.ui.chat

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import binding.VectorTextBinding
import app.gallery.Message2
import app.gallery.Message2.MessageBase.AnnouncementMessage
import app.ui.images.dpToPx
import app.ui.images.layoutInflater
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class AnnouncementDelegate : AbsListItemAdapterDelegate<AnnouncementMessage, Message2, AnnouncementViewHolder>() {
    override fun isForViewType(
        item: Message2, items: MutableList<Message2>, position: Int
    ): Boolean {
        return item is AnnouncementMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup): AnnouncementViewHolder {
        return AnnouncementViewHolder(
            VectorTextBinding.inflate(
                parent.layoutInflater(), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        item: AnnouncementMessage, holder: AnnouncementViewHolder, payloads: MutableList<Any>
    ) {
        with(holder.binding) {
            // The rounded background is built only once per view
            if (contentLayout.background == null) {
                // The drawable stays on the view when the holder is recycled, so later binds reuse
                // it instead of allocating a new one.
                val background = GradientDrawable()
                // Corners use a 12 dp radius and the border a 1 dp stroke, both converted to
                // pixels by dpToPx.
                background.cornerRadius = dpToPx(12).toFloat()
                background.setColor(
                    ColorStateList.valueOf(
                        holder.fillColor
                    )
                )
                background.setStroke(
                    dpToPx(1), ColorStateList.valueOf(
                        holder.strokeColor
                    )
                )
                contentLayout.background = background
            }

            // Text and colours are set on every bind, because a recycled view may still show
            // another message; payloads are not used.
            emojiText.text = item.text
            emojiText.setTextColor(
                holder.textColor
            )
            vector.setFillColorType(holder.fillColorType)
        }
    }
}
