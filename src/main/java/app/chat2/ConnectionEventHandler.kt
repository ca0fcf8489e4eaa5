/*
 * Maps each (previous, current) connection-state pair to chat notifications: a true-to-false drop
 * emits a connection error, sets the shared error flag and marks the view model disconnected,
 * while current true after any error emits a restored notice.
 */
package app.chat2

import kotlin.jvm.internal.Ref

internal class ConnectionEventHandler(
    private val wasError: Ref.BooleanRef,
    private val viewModel: app.chat2.ChatProcessorImpl,
) {
    /** Starts from the result of the offline check made before the handler is created. */
    constructor(wasError: Boolean, viewModel: ChatProcessorImpl) : this(Ref.BooleanRef().apply { element = wasError }, viewModel)

    suspend fun handle(statePair: Pair<Boolean, Boolean>) {
        val (prev, current) = statePair
        when {
            prev && !current -> {
                viewModel.globalNotifier.emitError(app.model.ChatErrorType.CHAT_CONNECTION_ERROR)
                wasError.element = true
                viewModel.connectedState.value = false
            }
            // Nothing here clears the flag, so later (true, true) pairs also emit the restored
            // notice.
            current && wasError.element -> {
                viewModel.globalNotifier.emitError(app.model.ChatErrorType.CHAT_CONNECTION_RESTORED)
            }
        }
    }
}
