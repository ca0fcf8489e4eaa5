/*
 * When a button send fails, sets that message's status to false and logs the throwable at debug
 * level.
 */
package app.chat2

import ai.priledex.PriledexLogger

internal class SendButtonErrorLambda(
    private val outer: ChatProcessorImpl,
    private val messageId: String
) {
    suspend fun invoke(error: Throwable) {
        outer.updateMessageStatus(messageId, false)
        PriledexLogger.debugWithThrowable("PriledexSdk: send button error", error)
    }
}
