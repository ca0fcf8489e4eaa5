package app.chat

internal class ShowErrorSuspend(
    private val viewModel: ChatViewModel2,
    private val fileId: String
) {
    /**
     * A failed download of the file: the throwable is ignored and the file is queued to be
     * downloaded again, as ChatViewModel2.downloadOrOpenFile's onFileDownloadFailed does.
     */
    suspend operator fun invoke(ex: Throwable) {
        viewModel.chatProcessor.queueDownload(fileId)
    }
}
