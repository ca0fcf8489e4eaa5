/*
 * Holds the binding and callbacks for one quick-button chat row and sets up its nested list once,
 * at construction, with a horizontal LinearLayoutManager and a fresh QuickButtonAdapter that the
 * delegate refills on each bind. The color provider and styler are injected lazily from the
 * container returned by Priledex.getKoin().
 */
package app.chat.ui3

import ai.priledex.Priledex
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ChatItemQuickButton
import app.gallery.Message2
import app.quickbutton.QuickButtonAdapter
import chat.message.view.MessageStyler
import binding.RecyclerListBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import style.ColorsProvider

class QuickButtonsViewHolder(
    context: Context,
    val binding: RecyclerListBinding,
    val onQuickButtonClick: (Message2.MessageBase, ChatItemQuickButton) -> Unit,
    val messageBubbleClicked: (Message2.MessageBase) -> Unit
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    val presenter by inject<ColorsProvider>()
    val stateHolder by inject<MessageStyler>()

    init {
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            adapter = QuickButtonAdapter()
        }
    }

    override fun getKoin(): Koin = Priledex.getKoin()

    companion object {
        // Position the delegate scrolls the button list to on every bind.
        const val DEFAULT_INDEX = 0
    }
}
