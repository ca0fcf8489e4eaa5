/*
 * A no-argument callback whose invoke deliberately performs no action.
 */
package eu.cyrotix.ui.bike.qr

class CheckCodeNoOp3 : () -> Unit {

	override fun invoke() { // do nothing.
	}
}
