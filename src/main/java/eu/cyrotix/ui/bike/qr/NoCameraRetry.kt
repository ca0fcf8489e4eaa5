package eu.cyrotix.ui.bike.qr

/**
 * The retry for the no-camera error. It navigates to going back again.
 */
class NoCameraRetry(private val viewModel: PrineLixViewModel) : () -> Unit {

	override fun invoke() {
		viewModel.dispatcher.navigateBack()
	}
}
