/*
 * Returns the error flow from the view model's globalNotificationNotifier each time it is called,
 * as a function type that other code can invoke.
 */
package app.chat

import app.model.ChatErrorType
import kotlinx.coroutines.flow.Flow

internal class ViewModelStateProvider(
    private val viewModel: ChatViewModel2,
) : () -> Flow<ChatErrorType> {
    override fun invoke(): Flow<ChatErrorType> {
        return viewModel.globalNotificationNotifier.observeErrors()
    }
}
