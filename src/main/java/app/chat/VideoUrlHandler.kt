package app.chat

import app.chat.ChatViewModel2.NavigationEvent.OpenVideoAppEvent
import app.gallery.Message2.MessageBase

class VideoUrlHandler(
    private val owner: ChatFragment
) : (MessageBase, String) -> Unit {

    /**
     * The message is ignored; the URL goes into OpenVideoAppEvent unchanged.
     */
    override fun invoke(message: MessageBase, videoUrl: String) =
        owner.viewModel
            .mutableNavigation
            .k(OpenVideoAppEvent(videoUrl))

}
