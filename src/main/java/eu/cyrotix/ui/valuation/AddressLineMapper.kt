/*
 * Maps an Address to its first address line (index 0).
 */
package eu.cyrotix.ui.valuation

import android.location.Address

object AddressLineMapper : Function1<Address, String> {
    override fun invoke(address: Address): String = address.getAddressLine(0)
}
