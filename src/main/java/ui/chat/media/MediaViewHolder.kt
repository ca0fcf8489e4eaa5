/*
 * View holder for chat media items. It keeps the view binding and the three click callbacks
 * supplied by the delegate, and obtains a message styler and a colour provider through Koin.
 */
package ui.chat.media

import ai.priledex.Priledex
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import colors.ColorsProvider
import binding.VideoThumbnailBinding
import app.gallery.Message2.MessageBase
import app.gallery.ChatItemButton
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import chat.message.view.MessageStyler

/**
 * context is a plain constructor parameter and is not stored in a property.
 */
internal class MediaViewHolder internal constructor(
    context: Context,
    val binding: VideoThumbnailBinding,
    val onPlayVideoButtonClick: (MessageBase, String) -> Unit,
    val onImageClick: (MessageBase, String) -> Unit,
    val onActionButtonClick: (MessageBase, ChatItemButton) -> Unit,
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    /**
     * The styler is held as a Lazy and read through value during binding, so it is resolved on
     * first use rather than at construction.
     */
    val viewModel: Lazy<MessageStyler> = inject()

    internal val colorResolver: ColorsProvider by inject()

    /**
     * Both injections resolve from Priledex.koin rather than the global Koin instance.
     */
    override fun getKoin(): Koin = Priledex.koin

    companion object {
        internal const val VIEW_TYPE: Int = 0
    }
}
