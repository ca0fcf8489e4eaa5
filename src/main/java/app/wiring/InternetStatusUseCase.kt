package app.wiring

import app.network.InternetConnectionStatusChecker

/**
 * Depends only on the internet connection checker, never reassigned.
 */
internal class InternetStatusUseCase(
    val internetConnectionStatusChecker: InternetConnectionStatusChecker
)
