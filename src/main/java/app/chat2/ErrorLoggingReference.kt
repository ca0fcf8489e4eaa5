/*
 * Suspend function object that passes each received throwable to the logger's debugThrowable call.
 */
package app.chat2

import ai.priledex.PriledexLogger

internal class ErrorLoggingReference(
    private val logger: PriledexLogger
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(throwable: Throwable) {
        logger.debugThrowable(throwable)
    }
}
