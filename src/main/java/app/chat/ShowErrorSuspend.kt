package app.chat

internal class ShowErrorSuspend(
    private val viewModel: ChatViewModel2,
    private val navigationErrorMessage: String
) {
    /**
     * The throwable is ignored; the same fixed message is always shown.
     */
    suspend operator fun invoke(ex: Throwable) {
        viewModel.chatProcessor.queueDownload(navigationErrorMessage)
    }
}
