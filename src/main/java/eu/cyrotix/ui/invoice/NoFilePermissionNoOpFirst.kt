/*
 * Stateless callable object whose invoke does nothing when it is called.
 */
package eu.cyrotix.ui.invoice

object NoFilePermissionNoOpFirst: () -> Unit {
    override fun invoke() {}
}
