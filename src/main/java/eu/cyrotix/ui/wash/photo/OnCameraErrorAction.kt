/*
 * A Unit callback with an empty body, so invoking it has no effect.
 */
package eu.cyrotix.ui.wash.photo

object OnCameraErrorAction : () -> Unit {

    override fun invoke() {
    }
}
