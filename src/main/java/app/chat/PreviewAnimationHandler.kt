/*
 * Fires the view model's scroll-to-bottom event through call, with no argument.
 */
package app.chat

import app.ui.images.call

internal class PreviewAnimationHandler(
    private val owner: ChatFragment
) : () -> Unit {

    override fun invoke() =
        owner.viewModel.mutableScrollToBottomEvent.call()

}
