/*
 * Routes a tap on a message's action button by its kind: call buttons open the phone app and URL
 * buttons open the browser, both through navigation events. Default buttons are sent back into the
 * chat through the chat processor.
 */
package app.chat

import app.chat.ChatViewModel2.ChatEvent.OpenPhoneAppEvent
import app.chat.ChatViewModel2.ChatEvent.OpenWebBrowserEvent
import app.gallery.ChatItemButton
import app.gallery.Message2.MessageBase

internal class ActionButtonClickHandler(
    private val owner: ChatFragment
) : (MessageBase, ChatItemButton) -> Unit {

    override fun invoke(
        message: MessageBase,
        actionButton: ChatItemButton
    ) {
        // The message argument is not used; only the button's own fields decide the action.
        when (actionButton) {
            is ChatItemButton.CallButton -> owner.viewModel.navigation.postValue(
                OpenPhoneAppEvent(actionButton.phoneNumber)
            )
            is ChatItemButton.DefaultButton -> owner.viewModel.chatProcessor.sendButton(
                actionButton.buttonId, actionButton.caption
            )
            is ChatItemButton.UrlButton -> owner.viewModel.navigation.postValue(
                OpenWebBrowserEvent(actionButton.url)
            )
        }
    }
}
