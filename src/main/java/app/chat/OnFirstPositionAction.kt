/*
 * Reloads the conversation whenever the list reports position 0 as its first visible item.
 */
package app.chat

internal class OnFirstPositionAction(private val fragment: ChatFragment) : (Int) -> Unit {
    override fun invoke(firstVisibleItemPosition: Int) {
        if (firstVisibleItemPosition == 0) {
            fragment.viewModel.chatProcessor.reloadConversation()
        }
    }
}
