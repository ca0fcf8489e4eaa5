package app.wiring

import app.network.InternetConnectionStatusChecker

/**
 * Depends only on the internet connection checker, held privately and never reassigned.
 */
internal class InternetStatusUseCase(
    private val internetConnectionStatusChecker: InternetConnectionStatusChecker
)
