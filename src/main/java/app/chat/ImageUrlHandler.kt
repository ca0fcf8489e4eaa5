package app.chat

import app.chat.ChatViewModel2.NavigationEvent.OpenGalleryEvent
import app.gallery.Message2.MessageBase

class ImageUrlHandler(
    private val owner: ChatFragment
) : (MessageBase, String) -> Unit {

    /**
     * The message is ignored; the URL goes into OpenGalleryEvent unchanged.
     */
    override fun invoke(message: MessageBase, imageUrl: String) =
        owner.viewModel
            .mutableNavigation
            .k(OpenGalleryEvent(imageUrl))

}
