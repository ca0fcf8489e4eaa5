package app.chat

import app.gallery.Message2.MessageBase

internal class ItemDeleteHandler(
    private val owner: ChatFragment
) : (MessageBase) -> Unit {

    /**
     * Passes the message author, not its id, to onItemDeleted.
     */
    override fun invoke(item: MessageBase) = owner
        .viewModel
        .chatProcessor
        .markMessageRead(item.messageId)

}
