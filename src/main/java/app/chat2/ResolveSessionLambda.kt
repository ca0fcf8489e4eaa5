/*
 * Returns the subscription manager's new-messages result from the session's subscribe use case.
 */
package app.chat2

internal class ResolveSessionLambda(
    private val session: ChatProcessorImpl
) {
    suspend operator fun invoke() = with(session.subscribeToNewMessagesUseCase) {
        subscriptionManager.getNewMessages()
    }
}
