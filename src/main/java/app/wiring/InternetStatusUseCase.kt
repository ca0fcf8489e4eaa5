package app.wiring

import checkers.InternetConnectionStatusChecker

/**
 * Depends only on the internet connection checker, held privately and never reassigned.
 */
internal class InternetStatusUseCase(
    private val internetConnectionStatusChecker: InternetConnectionStatusChecker
)
