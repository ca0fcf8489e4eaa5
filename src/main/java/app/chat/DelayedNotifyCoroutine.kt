/*
 * Scrolls the fragment to its last item after delayMillis. The scope argument is unused.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedNotifyCoroutine(
    private val delayMillis: Long,
    private val owner: ChatFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during the wait, delay throws and the scroll never runs.
        delay(delayMillis)
        owner.scrollToLastItem()
    }

}
