/*
 * Forwards each geocode result to helper.retryOrDeliverAddresses with the coordinates, maxResults,
 * timer and callback from construction; the helper, not this listener, decides what happens to the
 * list.
 */
package h4

import android.location.Address
import android.location.Geocoder

import eu.cyrotix.base.ui.utils.GeocoderCountDownTimer
import eu.cyrotix.base.ui.utils.GeocoderHelper

class TimedGeocodeListener(
    private val helper: GeocoderHelper,
    private val latitude: Double,
    private val longitude: Double,
    private val maxResults: Int,
    private val timer: GeocoderCountDownTimer,
    private val callback: (addresses: List<Address>) -> Unit
    ) : Geocoder.GeocodeListener {

    override fun onGeocode(addressList: MutableList<Address>) {
        helper.retryOrDeliverAddresses(latitude, longitude, maxResults, timer, callback, addressList)
    }
}
