/*
 * Handles a failure by ignoring the throwable and reporting an initialization error with the
 * current connectivity.
 */
package app.chat

internal class RefreshNetworkStateSuspend(
    private val viewModel: ChatViewModel2
) {
    suspend operator fun invoke(ex: Throwable) {
        viewModel.onInitializationError(viewModel.checkInternetConnectionStatusUseCase.internetConnectionStatusChecker.isConnected)
    }
}
