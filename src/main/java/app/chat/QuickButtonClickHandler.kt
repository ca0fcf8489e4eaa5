/*
 * Sends a tapped quick button's id and caption through the chat processor's sendButton, the same
 * path default buttons take. The message is ignored.
 */
package app.chat

import app.gallery.ChatItemQuickButton
import app.gallery.Message2.MessageBase

internal class QuickButtonClickHandler(
    private val owner: ChatFragment
) : (MessageBase, ChatItemQuickButton) -> Unit {

    override fun invoke(message: MessageBase, quickButton: ChatItemQuickButton) =
        owner.viewModel.chatProcessor
            .sendButton(quickButton.id, quickButton.caption)

}
