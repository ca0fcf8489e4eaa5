package app.wiring

import app.download.UserSessionLifecycle

/**
 * The interval manager is typed as UserSessionLifecycle.
 */
internal class UserStatusIntervalUseCase(
    val userStatusIntervalManager: UserSessionLifecycle
)
