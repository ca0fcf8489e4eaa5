package app.chat2

import kotlinx.coroutines.flow.debounce

internal class ReconnectDelay(private val viewModel: app.chat2.ChatProcessorImpl) {
    /**
     * Applies a 2500 ms timing operator to the read signal flow.
     */
    operator fun invoke() = viewModel.readSignal.debounce(2500L)
}
