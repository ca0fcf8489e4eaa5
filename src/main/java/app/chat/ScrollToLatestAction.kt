/*
 * Scrolls the chat list to its end. A set pending flag jumps straight to the last item. Otherwise
 * the scroll-to-bottom event fires only once isFirstStart is true, which a last message by
 * MelveRio.SelfAuthor also sets. The flag is then cleared on each call.
 */
package app.chat

import ai.priledex.PriledexLogger
import app.gallery.MelveRio
import app.gallery.Message2
import app.ui.images.call
import kotlin.jvm.internal.Ref

internal class ScrollToLatestAction(
    private val scrollPending: Ref.BooleanRef,
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        if (scrollPending.element) {
            runCatching {
                // An empty list gives lastIndex -1, so nothing scrolls.
                fragment.chatAdapter.items.lastIndex.takeIf { it > -1 }?.let {
                    fragment.binding.recycler.scrollToPosition(it)
                }
            }.onFailure(PriledexLogger::debugThrowable)
        } else {
            val lastItem = fragment.chatAdapter.items.lastOrNull()
            if (lastItem != null) {
                if ((((lastItem as? Message2.MessageBase)?.author) is MelveRio.SelfAuthor)) {
                    fragment.viewModel.isFirstStart = true
                }
                if (fragment.viewModel.isFirstStart) {
                    fragment.viewModel.mutableScrollToBottomEvent.call()
                }
            }
        }
        scrollPending.element = false
    }
}
