/*
 * A single shared no-argument action whose invocation does nothing at all.
 */
package eu.cyrotix.ui.map

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
