/*
 * Logs one Firebase Analytics event named by event, describing where the first geocoded address
 * lies: administrative area, country, country code, city, district and street. After these, each
 * entry of extra whose value is a Double or a String is added as a parameter under its own key.
 */
package eu.cyrotix.ui.map

import android.location.Address
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class FirebaseGeolocationLogAction(
    val event: String,
    val extra: Array<Pair<String, Any>>
): (List<Address>) -> Unit {
    override fun invoke(addresses: List<Address>) {
        // Only the first address is logged; without an address nothing is logged.
        addresses.firstOrNull()?.let { address ->
            Firebase.analytics.logEvent(event) {
                param("voivodeship", address.adminArea)
                param("country", address.countryName)
                param("countryCode", address.countryCode)
                param("city", address.locality)
                param("district", address.subLocality)
                param("street", address.thoroughfare)
                // Values of other types are dropped here, e.g. ("speed", 5) is not logged while
                // ("speed", 5.0) is.
                extra
                    .filter {it.second is Double || it.second is String}
                    .forEach {
                        val value = it.second
                        if (value is String) {
                            param(it.first, value)
                        } else if (value is Double) {
                            param(it.first, value)
                        } else if (value is Long) {
                            param(it.first, value)
                        } else if (value is Bundle) {
                            param(it.first, value)
                        }
                    }

            }
        }
    }
}
