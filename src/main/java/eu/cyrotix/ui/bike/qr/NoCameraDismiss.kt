/*
 * Passed with the no-camera-permission error request; invoking it does nothing.
 */
package eu.cyrotix.ui.bike.qr

class NoCameraDismiss : () -> Unit {

	override fun invoke() {
		// do nothing
	}
}
