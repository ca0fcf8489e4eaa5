package eu.cyrotix.ui.bundle


/**
 * Retry action bound to a receiver; invoking it calls refresh on the BundleViewModel.
 */
class RefreshRetry(private val receiver: BundleViewModel) : () -> Unit {
    override fun invoke() {
        receiver.refresh()
    }
}
