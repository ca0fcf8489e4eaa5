/*
 * A holder for a chat author header row, with the message styler and colour provider resolved from
 * Koin on first use.
 */
package melverio

import ai.priledex.Priledex
import androidx.recyclerview.widget.RecyclerView
import chat.message.view.MessageStyler
import common.ColorsProvider
import databinding.ZowieChatItemMessageAuthorHeaderBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AuthorHeaderViewHolder(val binding: ZowieChatItemMessageAuthorHeaderBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {
    val chatStyle by lazy { get<MessageStyler>() }
    val chatTheme by lazy { get<ColorsProvider>() }

    /**
     * Dependencies come from Priledex's Koin instance, not from the default global context.
     */
    override fun getKoin(): Koin = Priledex.getKoin()
}
