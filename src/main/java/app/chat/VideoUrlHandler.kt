/*
 * Turns a tap on a video URL into an OpenVideoAppEvent posted on the view model's navigation; the
 * message itself is ignored.
 */
package app.chat

import app.chat.ChatViewModel2.ChatEvent.OpenVideoAppEvent
import app.gallery.Message2.MessageBase

internal class VideoUrlHandler(
    private val owner: ChatFragment
) : (MessageBase, String) -> Unit {

    override fun invoke(message: MessageBase, videoUrl: String) =
        owner.viewModel
            .navigation
            .postValue(OpenVideoAppEvent(videoUrl))

}
