/*
 * Suspends on the IO dispatcher until the web socket connection state first emits true, then
 * starts a flow collection in the chat scope built from helpers over the same view model.
 */
package app.chat2

import app.flow.launchCollectFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

internal class ChatStartupTask(private val viewModel: app.chat2.ChatProcessorImpl) {
    suspend operator fun invoke() {
        // Wait until the connection reports true before starting
        withContext(viewModel.dispatchersProvider.io()) {
            viewModel.subscribeToWebSocketConnectionStatusChangesUseCase.webSocketConnectionStatusChecker.state.first { it }
        }
        // Reached only after first returns, so if the state never emits true, this collection is
        // never launched.
        viewModel.chatScope.launchCollectFlow(
            UpdateFlagState(viewModel),
            HistoryErrorHandler(viewModel),
            null,
            HistoryDownloadDispatch(viewModel)::start,
        )
    }
}
