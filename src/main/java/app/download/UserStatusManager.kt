/*
 * Reports the user's activity to the remote API by toggling notifications for the stored device
 * ID. Activation restarts a ticker that sends the active flag at once and then every 10 seconds.
 * Deactivation stops that ticker and sends the inactive flag once on a separate scope, which a
 * later activate call does not reset.
 */
package app.download

import ai.priledex.PriledexLogger
import app.dispatchers.DispatchersProvider
import app.session.MissingSessionException
import app.flow.ResettableScope
import app.flow.launchCollectFlow
import app.flow.launchWithProgress
import app.flow.tickerFlow
import app.repository.RemoteApi
import app.repository.SessionStore
import app.download.UserSessionLifecycle

class UserStatusManager(
    private val dispatchersProvider: DispatchersProvider,
    private val conversationRepository: RemoteApi,
    private val sessionDataRepository: SessionStore
) : UserSessionLifecycle {

    private val inactiveScope = ResettableScope(dispatchersProvider.io())
    private val activeScope = ResettableScope(dispatchersProvider.io())

    override fun deactivate() {
        // Resetting first cancels the ticker and any active update still running in that scope.
        activeScope.reset()
        inactiveScope.launchWithProgress(
            onError = { PriledexLogger.errorWithThrowable("set inactive userStatus error", it) },
            action = {
                updateStatus(false)
                PriledexLogger.debug("set inactive userStatus success")
            }
        )
    }

    override fun activate() {
        // Resetting before launching keeps repeated activate calls from stacking tickers.
        activeScope.reset()
        launchCollectFlow(
            activeScope,
            flowProvider = { tickerFlow(initialDelayMillis = 0L, periodMillis = 10_000L) },
            onEach = {
                activeScope.launchWithProgress(
                    onError = { PriledexLogger.errorWithThrowable("set active userStatus error", it) },
                    action = {
                        updateStatus(true)
                        PriledexLogger.debug("set active userStatus success")
                    }
                )
            }
        )
    }
    /**
     * With no stored device ID this throws MissingSessionException, which the callers' onError
     * handlers log.
     */
    private suspend fun updateStatus(isActive: Boolean) {
        val deviceId =
            sessionDataRepository.getDeviceId() ?: throw MissingSessionException()
        conversationRepository.setNotificationsEnabled(isActive, deviceId)
    }
}
