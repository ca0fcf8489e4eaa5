/*
 * Rx completion action for the Espago screen. The mode, fixed at construction, chooses between
 * navigating back and closing.
 */
package z4

import eu.cyrotix.ui.espago.EspagoViewModel
import io.reactivex.functions.Action

internal class EspagoClickAction : Action {

    private lateinit var mViewModel: EspagoViewModel

    // 0 navigates back, anything else stops refreshing and closes
    private var mIntValue: Int = 0

    constructor(viewModel: EspagoViewModel, mIntValue: Int) {
        this.mIntValue = mIntValue
        mViewModel = viewModel
    }

    override fun run() {
        when (mIntValue) {
            0 -> with(mViewModel) {
                dispatcher.navigateBack()
            }
            else -> with (mViewModel) {
                refreshing.setValue(false)
                reemit(_closeSignal)
            }
        }
    }
}
