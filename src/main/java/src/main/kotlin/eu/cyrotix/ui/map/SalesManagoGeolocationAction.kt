/*
 * Sends a custom event through the AmMonitor with properties from the first geocoded address and
 * from the Double or String values in extra. Unlike the Firebase variant, no street is added.
 */
package eu.cyrotix.ui.map

import android.location.Address
import com.norrovio.lib.AmMonitor
import com.norrovio.lib.AmProperties

class SalesManagoGeolocationAction(
    val event: String,
    val extra: Array<Pair<String, Any>>,
    val monitor: Lazy<AmMonitor>
): (List<Address>) -> Unit {
    override fun invoke(addresses: List<Address>) {
        val properties = AmProperties()
        // With an empty address list, only the extra values are added, and the event is still
        // sent.
        addresses.firstOrNull()?.let { address ->
            properties.addProperty("voivodeship", address.adminArea)
            properties.addProperty("country", address.countryName)
            properties.addProperty("country_code", address.countryCode)
            properties.addProperty("city", address.locality)
            properties.addProperty("district", address.subLocality)
        }
        // Values of other types are dropped, e.g. ("speed", 5) is skipped while ("speed", 5.0) is
        // added.
        extra
            .filter {it.second is Double || it.second is String}
            .forEach {
                val value = it.second
                if (value is String) {
                    properties.addProperty(it.first, value)
                } else if (value is Double) {
                    properties.addProperty(it.first, value)
                } else if (value is Long) {
                    properties.addProperty(it.first, value)
                }
            }
        // The monitor is a Lazy, so it is first obtained here on the first invocation.
        monitor.value.eventCustom(event, properties)
    }
}
