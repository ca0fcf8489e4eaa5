/*
 * Holds the inflated action-buttons layout and the two click callbacks for one chat row, which the
 * delegate reads while binding. It also exposes a ColorsProvider and a MessageStyler that are
 * injected from Koin.
 */
package app.koin.scope

import ai.priledex.Priledex
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import colors.ColorsProvider
import binding.ActionButtonsLayoutBinding
import app.gallery.Message2.MessageBase
import app.gallery.ChatItemButton
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import chat.message.view.MessageStyler

class MessageViewHolder(
    context: Context,
    val binding: ActionButtonsLayoutBinding,
    val onActionButtonClick: (MessageBase, ChatItemButton) -> Unit,
    val messageBubbleClicked: (MessageBase) -> Unit,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    companion object {
        const val VIEW_TYPE: Int = 0
    }

    /**
     * inject() resolves lazily on first access and uses the getKoin override below rather than the
     * global Koin context.
     */
    val style: ColorsProvider by inject()

    val state: MessageStyler by inject()

    // Dependencies are resolved from the chat SDK's own Koin instance
    override fun getKoin(): Koin = Priledex.koin
}
