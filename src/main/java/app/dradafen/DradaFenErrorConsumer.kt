/*
 * An RxJava error consumer that passes a failure to DradaFenViewModel.handleError. Type 0 tags it
 * as a locking error with LockVehicleFallback, and any other type tags it as an unlocking error
 * with UnlockVehicleFallback, both built around the same view model.
 */
package app.dradafen

import eu.cyrotix.base.domain.model.RentalErrorCause
import eu.cyrotix.ui.rental.active.dradafen.DradaFenViewModel
import eu.cyrotix.ui.rental.active.dradafen.LockVehicleFallback
import eu.cyrotix.ui.rental.active.dradafen.UnlockVehicleFallback

import io.reactivex.functions.Consumer

class DradaFenErrorConsumer(private val viewModel: DradaFenViewModel, private val type: Int) : Consumer<kotlin.Throwable> {

    override fun accept(value: Throwable) {
        when (this.type) {
            0 -> viewModel.handleError(value, RentalErrorCause.LOCKING, LockVehicleFallback(viewModel))
            else -> viewModel.handleError(
                value,
                RentalErrorCause.UNLOCKING,
                UnlockVehicleFallback(viewModel)
            )
        }
    }
}
