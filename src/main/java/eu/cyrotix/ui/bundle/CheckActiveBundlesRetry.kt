package eu.cyrotix.ui.bundle


/**
 * Retry action bound to a receiver; invoking it calls checkActiveBundles on the BundleViewModel.
 */
class CheckActiveBundlesRetry(private val receiver: BundleViewModel) : () -> Unit {
    override fun invoke() {
        receiver.checkActiveBundles()
    }
}
