package app.chat

import app.gallery.Message2.MessageBase

class ItemRemovedHandler(
    private val owner: ChatFragment
) : (MessageBase) -> Unit {

    /**
     * Only the message id is passed on; the rest of item is ignored.
     */
    override fun invoke(item: MessageBase) {
        owner.viewModel.chatProcessor.removeMessage(item.messageId)
    }

}
