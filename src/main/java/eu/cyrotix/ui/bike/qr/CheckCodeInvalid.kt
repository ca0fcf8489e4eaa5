/*
 * Callback passed with the invalid-code error; invoking it does nothing.
 */
package eu.cyrotix.ui.bike.qr

class CheckCodeInvalid : () -> Unit {
	override fun invoke() {
		// do nothing
	}
}
