/*
 * Starts, through the view model's launchSafe, a coroutine that pairs the given text with the
 * current session id and hands both to the conversation repository's confirmPayment. Both
 * repositories are reached through updateMessagePreviewUseCase.
 */
package app.chat

import app.session.MissingSessionException
import app.ui.launchSafe
import app.repository.sessionId
import kotlinx.coroutines.CoroutineScope

internal class SubmitTextCoroutine(
    private val viewModel: ChatViewModel2
) : suspend (String) -> Unit {

    override suspend fun invoke(text: String) {
        viewModel.launchSafe(
            action = SaveTextCoroutine(viewModel, text)
        )
    }

    internal class SaveTextCoroutine(
        private val viewModel: ChatViewModel2,
        private val text: String
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // The session id is read each time the coroutine runs, so the text goes with whichever
            // session is current at that moment. The scope argument is unused.
            val useCase = viewModel.updateMessagePreviewUseCase
            // The text can only be sent within an open session
            val sessionId = useCase.sessionDataRepository.sessionId()
                ?: throw MissingSessionException()
            useCase.conversationRepository.confirmPayment(sessionId, text)
        }

    }

}
