package eu.cyrotix.ui.rental.active.dradafen

/**
 * Retry offered when unlocking fails: sends the unlock command again.
 */
class UnlockVehicleFallback(private val viewModel: DradaFenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.unlockVehicle()
    }
}
