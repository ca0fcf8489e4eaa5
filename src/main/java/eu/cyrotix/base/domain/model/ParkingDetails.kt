/*
 * Read-only description of a parking zone: address, entry and exit tips, map and photos, place
 * count, rental costs at start and end, and a validity window from validFrom to validTo; both tips
 * and racLink may be null.
 */
package eu.cyrotix.base.domain.model

import org.joda.time.DateTime

data class ParkingDetails(val address: String,
                             val endingRentalCost: Long,
                             val howToEnterTip: String?,
                             val howToLeaveTip: String?,
                             val linkToPin: String,
                             val mapImage: String,
                             val name: String,
                             val numberOfPlaces: Int,
                             val photos: List<String>,
                             val racLink: String?,
                             val startingRentalCost: Long,
                             val validFrom: DateTime,
                             val validTo: DateTime,
                             val zoneId: String,
                             val zoneKind: ZoneType)
