/*
 * A second stateless callable object; invoking it has no effect at all.
 */
package eu.cyrotix.ui.invoice

object NoFilePermissionNoOpSecond: () -> Unit {
    override fun invoke() {}
}
