/*
 * Reads the text flow that TextSubmitHandler feeds, passing a value only after 200 ms with no
 * newer text.
 */
package app.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

internal class DebouncedTextProvider(
    private val viewModel: ChatViewModel2
) : () -> Flow<String> {

    override fun invoke() = viewModel.mutableMessageFlow.debounce(200L)

}
