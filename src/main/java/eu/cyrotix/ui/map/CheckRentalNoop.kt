/*
 * An empty action used as the cancel step of the rental-poll error.
 */
package eu.cyrotix.ui.map

internal object CheckRentalNoop : () -> Unit {
    override fun invoke() {}
}
