/*
 * Turns a tap on an image URL into an OpenGalleryEvent posted on the view model's navigation; the
 * message itself is ignored.
 */
package app.chat

import app.chat.ChatViewModel2.ChatEvent.OpenGalleryEvent
import app.gallery.Message2.MessageBase

internal class ImageUrlHandler(
    private val owner: ChatFragment
) : (MessageBase, String) -> Unit {

    override fun invoke(message: MessageBase, imageUrl: String) =
        owner.viewModel
            .navigation
            .postValue(OpenGalleryEvent(imageUrl))

}
