/*
 * Hands each geocode result's address list unchanged to the stored callback and keeps no other
 * state.
 */
package h4

import android.location.Address
import android.location.Geocoder

class GeocodeCallbackListener(
    private val callback: (addresses: MutableList<Address>?) -> Unit,
) : Geocoder.GeocodeListener {

    override fun onGeocode(addressList: MutableList<Address>) {
        callback.invoke(addressList)
    }
}
