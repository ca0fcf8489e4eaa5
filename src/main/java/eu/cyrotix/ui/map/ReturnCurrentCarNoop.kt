/*
 * A function object whose invoke does nothing and returns Unit.
 */
package eu.cyrotix.ui.map

internal object ReturnCurrentCarNoop : () -> Unit {
    override fun invoke() {}
}
