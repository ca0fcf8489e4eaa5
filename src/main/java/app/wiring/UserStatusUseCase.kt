package app.wiring

import app.download.UserSessionLifecycle

/**
 * Shares the UserSessionLifecycle dependency type with UserStatusIntervalUseCase.
 */
internal class UserStatusUseCase(
    val userStatusIntervalManager: UserSessionLifecycle
)
