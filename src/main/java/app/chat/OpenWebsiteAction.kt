/*
 * Posts a navigation event that opens a fixed website in the web browser.
 */
package app.chat

internal class OpenWebsiteAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigation.postValue(ChatViewModel2.ChatEvent.OpenWebBrowserEvent("https://www.chat-vendor.example"))
    }
}
