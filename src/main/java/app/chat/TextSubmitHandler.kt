/*
 * Pushes text into mutableMessageFlow without suspending; DebouncedTextProvider reads that same
 * flow.
 */
package app.chat

internal class TextSubmitHandler(
    private val owner: ChatFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        owner.viewModel
            .mutableMessageFlow
            .tryEmit(text)
    }

}
