package app.wiring

import eu.cyrotix.upload.UserSessionLifecycle

/**
 * The interval manager is typed as UserSessionLifecycle and is held privately.
 */
internal class UserStatusIntervalUseCase(
    private val userStatusIntervalManager: UserSessionLifecycle
)
