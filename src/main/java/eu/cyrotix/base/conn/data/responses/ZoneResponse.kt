/*
 * Converts a zone response into a domain Zone, copying its id and points and passing in the
 * styling, kind and category from ZoneTypeResponse.
 */
package eu.cyrotix.base.conn.data.responses

import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.Zone

data class ZoneResponse(
	val id: String,
	val type: ZoneTypeResponse,
	val points: List<Coordinates>,
)
{
	fun toZone(): Zone? {
		if (points.size < 3)
		{
			return null // "zone is not a polygon -> less than three points"
		}

		// Any exception thrown while building the Zone is caught, so callers get null.
		return try
		{
			Zone(
				id,
				points,
				type.logo,
				type.borderColour,
				type.backgroundColour,
				type.zoneKind,
				type.zoneCategory
			)
		} catch (_: Exception)
		{
			null
		}
	}
}
