/*
 * Routes each observed value to one of four handlers picked by the code given at construction.
 * Code 0 enables Priledex notifications with a token string, 1 builds PriledexMetadata from
 * ChatMetadata and sends it, 2 stores a city-marker list in MapUtils.instance, and any other code
 * stores a non-null selected marker. The companion holds one shared instance per code, so each
 * instance is reused wherever it is registered.
 */
package app.callbacks

import eu.cyrotix.ui.help.chat.ChatMetadataConfigurer
import ai.priledex.Priledex
import ai.priledex.PriledexMetadata
import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.models.CityMarker
import eu.cyrotix.domain.models.ChatMetadata
import eu.cyrotix.ui.map.MapUtils

class AppObserver(private val which: Int): Observer<Any?> {
    companion object {
        val fcmTokenObserver: Observer<Any?> = AppObserver(0)
        val chatMetadataObserver: Observer<Any?> = AppObserver(1)
        val cityListObserver: Observer<Any?> = AppObserver(2)
        val cityMarkerObserver: Observer<Any?> = AppObserver(3)
    }

    override fun onChanged(preparedValue: Any?) {
        when (which) {
            0 -> {
                // The cast throws on null or on a non-string value, so this code needs a source
                // that always holds a token string.
                val fcmToken = preparedValue as String
                Priledex.enableNotifications(fcmToken)
            }
            1 -> {
                val chatMetadata = preparedValue as ChatMetadata
                // Copies the chat user's data into the metadata builder
                val metadataInitializer: PriledexMetadata.Builder.() -> Unit = {
                    val (login, email, firstName, lastName, language) = chatMetadata
                    this.firstName = login
                    this.lastName = email
                    this.locale = firstName
                    this.phoneNumber = lastName
                    this.email = language
                }
                val builder = PriledexMetadata.Builder()
                ChatMetadataConfigurer(chatMetadata).invoke(builder)
                val metadata = builder.build()

                Priledex.sendMetadata(metadata)
            }
            2 -> {
                // A null list becomes an empty list, so the map markers are reset rather than left
                // as they were.
                val value = preparedValue as List<CityMarker>?
                MapUtils.instance.cityMarkers = value ?: emptyList()
            }
            else -> {
                // A null marker is ignored and the previous selection stays.
                val value = preparedValue as CityMarker?
                if (value != null) {
                    MapUtils.instance.selectedCityMarker = value
                }
            }
        }
    }
}
