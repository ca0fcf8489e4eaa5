/*
 * A singleton zero-argument function whose invoke does nothing.
 */
package common

object NoOpFunction : () -> Unit {
    override fun invoke() {
    }
}
