/*
 * Holds the image row's binding, context and click callbacks, and supplies the color provider and
 * message styler that ImageFileAdapterDelegate uses while binding.
 */
package chat.image

import ai.priledex.Priledex
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.gallery.Message2.MessageBase
import chat.message.view.MessageStyler
import colors.ColorsProvider
import binding.PriledexChatItemImageFileBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class ImageFileItemViewHolder(
    val context: Context,
    val binding: PriledexChatItemImageFileBinding,
    val onImageClick: (MessageBase, imageUrl: String) -> Unit,
    val onRetryButtonClick: (MessageBase) -> Unit,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Both are resolved lazily through getKoin on first access, so the Priledex Koin container
     * must be ready before the first bind.
     */
    val colorProvider: ColorsProvider by inject()
    val chatHelper: MessageStyler by inject()

    /**
     * Injected members resolve from Priledex.instance's Koin container, not a global one.
     */
    override fun getKoin(): Koin = Priledex.instance.koin

    companion object {
        const val viewType = 0
    }
}
