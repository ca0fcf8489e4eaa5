/*
 * Marks messages read up to the first visible row. It scans adapter items at or above that
 * position and takes the last message entry. It then sends that message's time, as epoch
 * milliseconds, to the chat processor.
 */
package app.chat

import app.gallery.Message2
import java.time.ZoneOffset

internal class LastMessageTimeObserver(private val fragment: ChatFragment) : (Int) -> Unit {
    override fun invoke(firstVisibleItemPosition: Int) {
        fragment.chatAdapter.items
            .withIndex()
            .lastOrNull { it.index <= firstVisibleItemPosition && it.value is Message2.MessageBase }
            ?.value
            ?.let {
                val ms = (it as Message2.MessageBase).dateTime
                    .withZoneSameInstant(ZoneOffset.UTC)
                    .toInstant()
                    .toEpochMilli()
                fragment.viewModel.chatProcessor.notifyRead(ms)
            }
    }
}
