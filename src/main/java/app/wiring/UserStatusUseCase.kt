package app.wiring

import eu.cyrotix.upload.UserSessionLifecycle

/**
 * Shares the UserSessionLifecycle dependency type with UserStatusIntervalUseCase, held privately.
 */
internal class UserStatusUseCase(
    private val userStatusIntervalManager: UserSessionLifecycle
)
