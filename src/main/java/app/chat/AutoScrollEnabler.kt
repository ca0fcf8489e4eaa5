/*
 * Sets the view model's isFirstStart flag back to true; ScrollDirectionListener clears it.
 */
package app.chat

internal class AutoScrollEnabler(
    private val owner: ChatFragment
) : () -> Unit {

    override fun invoke() {
        owner.viewModel.isFirstStart = true
    }

}
