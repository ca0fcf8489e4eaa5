/*
 * Carries what the carousel delegate needs while binding: the inflated layout, the click callback,
 * an 8 dp card spacing, and a lazily resolved MessageStyler used to pad the row.
 */
package app.carousel

import ai.priledex.Priledex
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ChatItemButton
import app.gallery.Message2.MessageBase
import app.ui.images.dpToPx
import chat.message.view.MessageStyler
import eu.cyrotix.cs.databinding.PriledexChatItemCarouselTemplateBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CarouselViewHolder(
    val context: Context,
    val binding: PriledexChatItemCarouselTemplateBinding,
    val onActionButtonClick: (message: MessageBase, button: ChatItemButton) -> Unit,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * The value is converted to pixels once, with this holder's context. It is used as each card's
     * end margin.
     */
    val spacing = context.run {
        8.dpToPx()
    }

    /**
     * The get() calls in this holder resolve from the container held by Priledex.instance.
     */
    override fun getKoin(): Koin = Priledex.instance.koin

    /**
     * The styler is resolved on first access, not at construction; SYNCHRONIZED means concurrent
     * first reads resolve it only once.
     */
    val viewModel: Lazy<MessageStyler> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get()
        }

}
