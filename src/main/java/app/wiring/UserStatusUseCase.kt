package app.wiring

import app.download.UserSessionLifecycle

/**
 * Shares the UserSessionLifecycle dependency type with UserStatusIntervalUseCase, held privately.
 */
internal class UserStatusUseCase(
    private val userStatusIntervalManager: UserSessionLifecycle
)
