package app.chat

import app.session.MissingSessionException
import app.ui.launchCatching
import kotlinx.coroutines.CoroutineScope

class SubmitTextCoroutine(
    private val viewModel: ChatViewModel2
) : suspend (String) -> Unit {

    override suspend fun invoke(text: String) {
        viewModel.launchCatching(
            function = SaveTextCoroutine(viewModel, text)
        )
    }

    /**
     * Holds the text so the save can later run as a scope block.
     */
    class SaveTextCoroutine(
        private val viewModel: ChatViewModel2,
        private val text: String
    ) : suspend CoroutineScope.() -> Unit {

        /**
         * The scope argument is unused.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            val useCase = viewModel.updateMessagePreviewUseCase
            // The text can only be sent within an open session
            val sessionId = useCase.sessionProvider.currentSessionId()
                ?: throw MissingSessionException()
            // Reached only with a session id; otherwise MissingSessionException is thrown and
            // nothing is stored.
            useCase.chatRepository.updateMessagePreview(sessionId, text)
        }

    }

}
