/*
 * Looks up addresses with the platform Geocoder, using the listener API on Android 13 and later
 * and the blocking call before that. A reverse lookup that returns no address is retried every 500
 * ms on a main-thread Handler. Each retry sequence gets its own GeocoderCountDownTimer, registered
 * in timerMap under a fresh key, and removes its entry before delivering. cancelAllTimers drops
 * pending retries and clears the map; late results from cancelled sequences are then ignored.
 */
package eu.cyrotix.base.ui.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.io.IOException

@Suppress("DEPRECATION")
class GeocoderHelper(context: Context) {
    private val geocoder: Geocoder = Geocoder(context)
    /**
     * Shared with geocoder callbacks, so all access in this class is synchronized on the map
     * itself.
     */
    val timerMap: MutableMap<Int, GeocoderCountDownTimer> = LinkedHashMap()

    fun cancelAllTimers() {
        synchronized(timerMap) {
            timerMap.values.forEach {
                it.handler.removeCallbacksAndMessages(null)
            }
            timerMap.clear()
        }
    }

    fun getAddressFromLocation(
        latitude: Double,
        longitude: Double,
        doOnAddressReceived: (List<Address>) -> Unit,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(
                latitude,
                longitude,
                1,
                Geocoder.GeocodeListener { addresses ->
                    deliverOrScheduleAddresses(latitude, longitude, doOnAddressReceived, addresses)
                }
            )
        } else {
            // Before Android 13 this call blocks, and an IOException from it propagates to the
            // caller. A null result delivers nothing.
            val addresses = geocoder.getFromLocation(
                latitude,
                longitude,
                1
            )
            if (addresses != null) {
                deliverOrScheduleAddresses(latitude, longitude, doOnAddressReceived, addresses)
            }
        }
    }

    fun getAddressFromLocationName(
        locationName: String?,
        addressAmount: Int,
        doOnAddressReceived: (List<Address>) -> Unit
    ) {
        // A null name, or a null result before Android 13, ends the call without invoking the
        // callback. Name lookups are never retried.
        if (locationName != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocationName(
                    locationName,
                    addressAmount,
                    Geocoder.GeocodeListener { addresses -> doOnAddressReceived(addresses) }
                )
            } else {
                val addresses = geocoder.getFromLocationName(
                    locationName,
                    addressAmount
                )
                if (addresses != null)
                    doOnAddressReceived(addresses)
            }
        }
    }

    fun deliverOrScheduleAddresses(
        latitude: Double,
        longitude: Double,
        listenCallback: (List<Address>) -> Unit,
        addresses: List<Address>
    ) {
        if (addresses.firstOrNull() != null) {
            listenCallback(addresses)
        } else {
            val timer = GeocoderCountDownTimer()
            val key = synchronized(timerMap) {
                // The key is one above the largest registered key, or 0 when the map is empty. For
                // example, with keys 0 and 2 the new key is 3.
                val newKey = (timerMap.keys.maxOrNull() ?: -1) + 1
                timerMap[newKey] = timer
                newKey
            }
            scheduleAddressLookup(latitude, longitude, key, timer, listenCallback)
        }
    }

    private fun scheduleAddressLookup(
        latitude: Double,
        longitude: Double,
        key: Int,
        timer: GeocoderCountDownTimer,
        listenCallback: (List<Address>) -> Unit
    ) {
        // Counted before posting, so the first retry runs with attempts at 1.
        timer.attempts += 1
        timer.handler.postDelayed({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1,
                    Geocoder.GeocodeListener { addresses ->
                        retryOrDeliverAddresses(
                            latitude,
                            longitude,
                            key,
                            timer,
                            listenCallback,
                            addresses
                        )
                    }
                )
            } else {
                // Run from the handler, where no caller catches: an I/O failure (network unavailable)
                // ends the sequence as a null result does.
                val addresses = try { geocoder.getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }
                if (addresses != null) {
                    retryOrDeliverAddresses(
                        latitude,
                        longitude,
                        key,
                        timer,
                        listenCallback,
                        addresses
                    )
                }
            }
        }, 500)
    }

    fun retryOrDeliverAddresses(
        latitude: Double,
        longitude: Double,
        key: Int,
        timer: GeocoderCountDownTimer,
        listenCallback: (List<Address>) -> Unit,
        addresses: List<Address>
    ) {
        // A cancelled sequence no longer owns its key and stops here.
        synchronized(timerMap) {
            // Compares identity, not presence, because after cancelAllTimers a new sequence may
            // reuse the same key with a different timer.
            if (timerMap[key] !== timer) return
        }
        // Retry empty results up to four attempts before giving up
        if (addresses.firstOrNull() == null && timer.attempts < 4) {
            scheduleAddressLookup(latitude, longitude, key, timer, listenCallback)
        } else {
            timer.handler.removeCallbacksAndMessages(null)
            val active = synchronized(timerMap) {
                // Rechecks and removes under the lock, so a cancellation after the first check
                // wins and the callback fires at most once per sequence.
                timerMap[key] === timer && timerMap.remove(key) != null
            }
            if (active) listenCallback(addresses)
        }
    }
}
