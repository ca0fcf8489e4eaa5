/*
 * Turns a Zone into a cluster item placed at the center of the box that bounds the zone's polygon
 * points.
 */
package eu.cyrotix.base.ui.models

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.Zone

class ZoneMarker(original: Zone) : MapMarker {
        val zone = original
        val id = original.id
        val points = original.points.map { LatLng(it.latitude, it.longitude) }
        /**
         * Extends the bounds to cover every point. LatLngBounds build throws if no point was
         * included, so a zone with no points fails here.
         */
        val bounds : LatLngBounds = LatLngBounds.builder()
            .also { boundsBuilder ->
                points.forEach {
                    boundsBuilder.include(it)
                }
            }.build()
        val logo = zone.logo
        private val center = Coordinates(bounds.center.latitude,bounds.center.longitude)

        /**
         * Uses the center of the box, not the average of the points. For corners (0,0) and (2,4)
         * it is (1,2).
         */
        override fun getPosition(): LatLng {
            return bounds.center;
        }
    }
