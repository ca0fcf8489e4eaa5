package app.chat

import app.chat.ChatViewModel2.NavigationEvent.OpenPhoneAppEvent
import app.chat.ChatViewModel2.NavigationEvent.OpenWebBrowserEvent
import app.gallery.ChatItemButton
import app.gallery.Message2.MessageBase

class ActionButtonClickHandler(
    private val owner: ChatFragment
) : (MessageBase, ChatItemButton) -> Unit {

    override fun invoke(
        message: MessageBase,
        actionButton: ChatItemButton
    ) {
        // Call and URL buttons only emit navigation events to open another app. Only default
        // buttons reach the chat processor, with their id and caption.
        when (actionButton) {
            is ChatItemButton.CallButton -> owner.viewModel.mutableNavigation.k(
                OpenPhoneAppEvent(actionButton.phoneNumber)
            )
            is ChatItemButton.DefaultButton -> owner.viewModel.chatProcessor.sendButtonClick(
                actionButton.buttonId, actionButton.caption
            )
            is ChatItemButton.UrlButton -> owner.viewModel.mutableNavigation.k(
                OpenWebBrowserEvent(actionButton.url)
            )
        }
    }
}
