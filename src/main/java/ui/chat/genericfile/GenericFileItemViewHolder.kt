/*
 * Holds the views and click callbacks for one file-message row and gives the adapter delegate its
 * styling, colour and string services. These services are injected lazily through Koin from the
 * Priledex container and resolved on first access. The delegate calls its helpers while binding.
 */
package ui.chat.genericfile

import ai.priledex.Priledex
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.colors.ColorsProvider
import app.strings.StringsProvider
import binding.GenericFileItemBinding
import app.gallery.MelveRio
import app.gallery.Message2.MessageBase
import chat.message.view.MessageStyler
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class GenericFileItemViewHolder(
    val context: Context,
    val binding: GenericFileItemBinding,
    val onRetryButtonClick: (MessageBase) -> Unit,
    val onOpenOrDownloadGenericFileButtonClick: (MessageBase.GenericFileMessage) -> Unit,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * SYNCHRONIZED lazies resolve each provider only once, even if it is first read from several
     * threads.
     */
    private val themeLazy: Lazy<ColorsProvider> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val stringsLazy: Lazy<StringsProvider> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val transferHelperLazy: Lazy<MessageStyler> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    fun bindAuthorBubble(item: MessageBase.GenericFileMessage) {
        transferHelper.alignToAuthorSide(item.author, binding.root, binding.messageBubbleView)
    }

    /**
     * Each read goes through the Lazy, so the styler is resolved on first use.
     */
    val transferHelper get() = transferHelperLazy.value
    val chatTheme get() = themeLazy.value
    /**
     * The Lazy itself is exposed rather than its value, so the caller decides when the strings
     * provider is resolved.
     */
    val lazyStringProvider get() = stringsLazy

    /**
     * inject() looks up its instances in this Koin container.
     */
    override fun getKoin(): Koin = Priledex.getKoin()

    /**
     * Each call builds a new progress view, tinted layer7Default for the self author and
     * layer9Default for everyone else.
     */
    fun createLoadingView(item: MessageBase.GenericFileMessage): View = transferHelper.createProgressBar(
        context = context,
        tintColor = if (item.author == MelveRio.SelfAuthor)
            chatTheme.getColorsScheme().layer7Default
        else chatTheme.getColorsScheme().layer9Default
    )
}
