/*
 * Geocoder callback that completes a Single with the whole address list, even an empty one;
 * checkHints uses it.
 */
package eu.cyrotix.ui.valuation

import android.location.Address
import io.reactivex.SingleEmitter

class AddressListEmitter(val emitter: SingleEmitter<List<Address>>) : Function1<List<Address>, Unit> {
    override fun invoke(addresses: List<Address>) {
        emitter.onSuccess(addresses)
    }
}
