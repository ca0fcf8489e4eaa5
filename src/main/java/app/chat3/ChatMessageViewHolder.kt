/*
 * Holds the bound text-row views and the two click callbacks, and lazily injects a ColorsProvider
 * and a MessageStyler that ChatMessageAdapterDelegate uses while binding. Because by inject()
 * resolves on first access, both types must be registered in that container before a row is first
 * bound.
 */
package app.chat3

import ai.priledex.Priledex
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import colors.ColorsProvider
import binding.MessageStatusBinding
import app.gallery.Message2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import chat.message.view.MessageStyler

class ChatMessageViewHolder(
    context: Context,
    val binding: MessageStatusBinding,
    val onRetryClick: (Message2.MessageBase) -> Unit,
    val onBubbleClick: (Message2.MessageBase) -> Unit,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    companion object {
        const val UNSET: Int = 0
    }

    val styleResolver: ColorsProvider by inject()
    val messageHelper: MessageStyler by inject()

    /**
     * Injection uses the Koin instance from Priledex.getKoin() instead of the default global one.
     */
    override fun getKoin(): Koin = Priledex.getKoin()
}
