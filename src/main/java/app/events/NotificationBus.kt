/*
 * Broadcasts chat error events: emitError pushes each one into a shared flow without suspending,
 * and observeErrors gives collectors that same flow, since notificationFlow refers to the
 * notifications object.
 */
package app.events

import app.flow.eventFlow
import app.model.ChatErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class NotificationBus : ErrorEventSource {
    val notifications: MutableSharedFlow<ChatErrorType> = eventFlow()
    val notificationFlow: MutableSharedFlow<ChatErrorType> = notifications

    override fun observeErrors(): Flow<ChatErrorType> = notificationFlow

    override fun emitError(globalNotification: ChatErrorType) {
        notifications.tryEmit(globalNotification)
    }
}
