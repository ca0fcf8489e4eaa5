/*
 * Supplies the DiffUtil callback that MessageListAdapter hands to its async list differ, deciding
 * which chat rows are the same item and whether a row needs rebinding. Items match by id, except
 * that two UuidMessage entries never match. Contents are compared with equals only when both items
 * share one of the listed subtypes.
 */
package chat.adapter

import androidx.recyclerview.widget.DiffUtil
import app.gallery.Message2 as Message

object MessageDiffCallback : DiffUtil.ItemCallback<Message>() {

    override fun areContentsTheSame(oldItem: Message, newItem: Message) =
        when {
            // Only same-subtype pairs from this list reach the equals check. For example, a
            // TextMessage against a MediaMessage with the same id falls to the else branch and is
            // rebound.
            oldItem is Message.MessageBase.TextMessage && newItem is Message.MessageBase.TextMessage ||
                    oldItem is Message.MessageBase.QuickButtonsMessage && newItem is Message.MessageBase.QuickButtonsMessage ||
                    oldItem is Message.MessageBase.ButtonMessage && newItem is Message.MessageBase.ButtonMessage ||
                    oldItem is Message.MessageBase.MediaMessage && newItem is Message.MessageBase.MediaMessage ||
                    oldItem is Message.MessageBase.ActionButtonsMessage && newItem is Message.MessageBase.ActionButtonsMessage ||
                    oldItem is Message.MessageBase.CarouselMessage && newItem is Message.MessageBase.CarouselMessage ||
                    oldItem is Message.MessageBase.GenericFileMessage && newItem is Message.MessageBase.GenericFileMessage ||
                    oldItem is Message.MessageBase.ImageFileMessage && newItem is Message.MessageBase.ImageFileMessage ||
                    oldItem is Message.MessageBase.VideoFileMessage && newItem is Message.MessageBase.VideoFileMessage ||
                    oldItem is Message.MessageBase.TypingOnMessage && newItem is Message.MessageBase.TypingOnMessage ||
                    oldItem is Message.MessageBase.AnnouncementMessage && newItem is Message.MessageBase.AnnouncementMessage ||
                    oldItem is Message.SectionHeader && newItem is Message.SectionHeader -> {
                oldItem == newItem
            }

            // UuidMessage pairs always report changed contents.
            oldItem is Message.UuidMessage && newItem is Message.UuidMessage -> false

            else -> false
        }

    // Two UuidMessage items are never treated as the same item.
    override fun areItemsTheSame(oldItem: Message, newItem: Message) =
        if (oldItem is Message.UuidMessage && newItem is Message.UuidMessage)
            /**
             * DiffUtil then treats the pair as a removal plus an insertion rather than an in-place
             * update.
             */
            false
        else oldItem.id == newItem.id
}
