package eu.cyrotix.ui.bike.qr

/**
 * The retry for the no-camera error. It navigates to the QR scanner again.
 */
class NoCameraRetry(private val viewModel: PrineLixViewModel) : () -> Unit {

	override fun invoke() {
		viewModel.dispatcher.navigateToQrScanner()
	}
}
