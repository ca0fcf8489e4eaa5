package eu.cyrotix.ui.rental.active.dradafen

/**
 * Retry offered when locking fails: sends the lock command again.
 */
class LockVehicleFallback(private val viewModel: DradaFenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.lockVehicle()
    }
}
