package app.list.click

import android.view.View
import app.gallery.Message2
import chat.image.ImageFileItemViewHolder

/** Both kinds pass the clicked image message and its file to the holder's click callback. */
class ItemClickListener(
        val adapter: ImageFileItemViewHolder,
        val item: Message2.MessageBase.ImageFileMessage,
        val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Both kinds do the same; the clicked view is ignored and the file comes from the item.
        when (kind) {
            0 -> adapter.onImageClick(item, item.fileUrl.orEmpty())
            else -> adapter.onImageClick(item, item.fileUrl.orEmpty())
        }
    }

}
