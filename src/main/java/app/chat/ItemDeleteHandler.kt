package app.chat

import app.gallery.Message2.MessageBase

internal class ItemDeleteHandler(
    private val owner: ChatFragment
) : (MessageBase) -> Unit {

    /**
     * A tap on a message's bubble: passes the message's id on, which shows or hides its details.
     */
    override fun invoke(item: MessageBase) = owner
        .viewModel
        .chatProcessor
        .markMessageRead(item.messageId)

}
