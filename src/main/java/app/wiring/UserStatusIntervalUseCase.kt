package app.wiring

import app.download.UserSessionLifecycle

/**
 * The interval manager is typed as UserSessionLifecycle and is held privately.
 */
internal class UserStatusIntervalUseCase(
    private val userStatusIntervalManager: UserSessionLifecycle
)
