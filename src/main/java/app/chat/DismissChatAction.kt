/*
 * Posts a dismiss event to the view model's navigation stream.
 */
package app.chat

internal class DismissChatAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigation.postValue(ChatViewModel2.ChatEvent.DismissEvent)
    }
}
