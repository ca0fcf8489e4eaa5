package app.download

import app.model.Message2
import kotlinx.coroutines.flow.Flow

/**
 * Reports the user as active or inactive in the conversation.
 */
interface UserSessionLifecycle {
    fun activate()
    fun deactivate()
}

/**
 * Holds the NewMessage subscription of the current conversation.
 */
interface SubscriptionManager2 {
    fun getNewMessages(): Flow<Message2>
    fun stop()
}
