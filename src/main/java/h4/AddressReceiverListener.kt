/*
 * Passes each geocode result, with the coordinates and callback captured at construction, to
 * helper.deliverOrScheduleAddresses, which decides how the callback gets the addresses.
 */
package h4

import android.location.Address
import android.location.Geocoder

import eu.cyrotix.base.ui.utils.GeocoderHelper

class AddressReceiverListener(
    private val helper: GeocoderHelper,
    private val latitude: Double,
    private val longitude: Double,
    private val callback: (addresses: List<Address>) -> Unit
) : Geocoder.GeocodeListener {
    override fun onGeocode(addressList: MutableList<Address>) {
        helper.deliverOrScheduleAddresses(latitude, longitude, callback, addressList)
    }
}
