/*
 * Carries two lists of Address values together: the address hints and the history hints.
 */
package eu.cyrotix.ui.data

import android.location.Address

data class AddressHints(
    val addressHints: List<Address>,
    val historyHints: List<Address>,
)
