/*
 * Asks the chat processor to retry the given message; only its messageId is passed on.
 */
package app.chat

import app.gallery.Message2.MessageBase

internal class ItemRemovedHandler(
    private val owner: ChatFragment
) : (MessageBase) -> Unit {

    override fun invoke(item: MessageBase) {
        owner.viewModel.chatProcessor.retry(item.messageId)
    }

}
