package chat.items

import app.gallery.Message2
import app.model.MessagesWithPaginationInfo

/**
 * Turns the conversation's messages into the items the chat list shows.
 */
interface ChatItemsMapper {
    fun buildChatItems(messagesWithPaginationInfo: MessagesWithPaginationInfo): List<Message2>
}
