/*
 * Hands typed text straight to the chat processor's sendText, with no debounce.
 */
package app.chat

internal class TextInputHandler(
    private val owner: ChatFragment
) : (String) -> Unit {

    override fun invoke(text: String) =
        owner.viewModel.chatProcessor.sendText(text)

}
