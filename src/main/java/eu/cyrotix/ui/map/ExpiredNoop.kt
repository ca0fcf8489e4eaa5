/*
 * An empty action: invoking it has no effect and returns Unit.
 */
package eu.cyrotix.ui.map

internal object ExpiredNoop : () -> Unit {
    override fun invoke() {}
}
