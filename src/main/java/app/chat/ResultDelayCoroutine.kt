/*
 * Waits five seconds, then passes RefreshNetworkStateSuspend and a ReconnectSuspend call with true
 * to the view model's launchSafe.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.ui.launchSafe

internal class ResultDelayCoroutine(
    private val viewModel: ChatViewModel2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during this wait, delay throws and nothing is launched.
        delay(5000L)
        viewModel.launchSafe(
            RefreshNetworkStateSuspend(viewModel)::invoke,
            { ReconnectSuspend(viewModel, true)() }
        )
    }

}
