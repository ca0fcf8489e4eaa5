/*
 * An RxJava Action run when a lock or unlock call completes; every type code sets mutableLocked on
 * the DradaFenViewModel to true.
 */
package app.dradafen

import eu.cyrotix.ui.rental.active.dradafen.DradaFenViewModel

import io.reactivex.functions.Action

class DradaFenCompleteAction(private val viewModel: DradaFenViewModel, private val type: Int) : Action {

    override fun run() {
        when (this.type) {
            0 -> viewModel.mutableLocked.setValue(true)
            else -> viewModel.mutableLocked.setValue(true)
        }
    }
}
