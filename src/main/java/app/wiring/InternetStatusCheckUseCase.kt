/*
 * Keeps the internet connection checker private and declares no methods.
 */
package app.wiring

import app.network.InternetConnectionStatusChecker

internal class InternetStatusCheckUseCase(
    private val internetConnectionStatusChecker: InternetConnectionStatusChecker
)
