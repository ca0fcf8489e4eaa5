package app.download

import ai.priledex.PriledexLogger
import app.coroutines.DispatchersProvider
import app.exceptions.MissingSessionException
import app.flow.ResettableScope
import app.flow.launchCollectFlow
import app.flow.launchWithProgress
import app.flow.tickerFlow
import app.repository.RemoteApi
import app.repository.SessionStore
import eu.cyrotix.upload.UserSessionLifecycle

class UserStatusManager(
    private val dispatchersProvider: DispatchersProvider,
    private val conversationRepository: RemoteApi,
    private val sessionDataRepository: SessionStore
) : UserSessionLifecycle {

    /**
     * Separate scopes let deactivate stop the active ticker without cancelling its own one-shot
     * update.
     */
    private val inactiveScope = ResettableScope(dispatchersProvider.dispatcher())
    private val activeScope = ResettableScope(dispatchersProvider.dispatcher())

    override fun deactivate() {
        // Stopping the ticker first keeps further active updates from being launched after the
        // inactive one.
        activeScope.cancel()
        inactiveScope.launchWithProgress(
            errorHandler = { PriledexLogger.error("set inactive userStatus error", it) },
            block = {
                updateStatus(false)
                PriledexLogger.debug("set inactive userStatus success")
            }
        )
    }

    override fun activate() {
        // Cancelling first keeps repeated activate calls from running two tickers.
        activeScope.cancel()
        // Ticks immediately, then every 10 seconds; each tick's request runs in activeScope, so
        // cancelling it stops both.
        activeScope.launchCollectFlow(
            flow = { tickerFlow(initialDelayMillis = 0L, periodMillis = 10_000L) },
            collector = {
                activeScope.launchWithProgress(
                    errorHandler = { PriledexLogger.error("set active userStatus error", it) },
                    block = {
                        updateStatus(true)
                        PriledexLogger.debug("set active userStatus success")
                    }
                )
            }
        )
    }
    /**
     * Without a stored device id this throws MissingSessionException and no request is sent.
     */
    private suspend fun updateStatus(isActive: Boolean) {
        val deviceId =
            sessionDataRepository.getDeviceId() ?: throw MissingSessionException()
        conversationRepository.setNotificationsEnabled(isActive, deviceId)
    }
}
