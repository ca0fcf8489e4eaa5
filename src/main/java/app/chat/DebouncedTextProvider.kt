package app.chat

import kotlinx.coroutines.flow.f

class DebouncedTextProvider(
    private val viewModel: ChatViewModel2
) : () -> Any {

    /**
     * Passes a 200 ms value to f on the message flow; callers see only Any.
     */
    override fun invoke() = viewModel.mutableMessageFlow.f(200L)

}
