/*
 * Geocoder callback that forwards only the first address found to an Observable emitter; an empty
 * result emits nothing.
 */
package eu.cyrotix.ui.valuation

import android.location.Address
import io.reactivex.ObservableEmitter

class AddressEmitterCallback(val emitter: ObservableEmitter<Address>) : Function1<List<Address>, Unit> {
    override fun invoke(addresses: List<Address>) {
        addresses.firstOrNull()?.also { emitter.onNext(it) }
    }
}
