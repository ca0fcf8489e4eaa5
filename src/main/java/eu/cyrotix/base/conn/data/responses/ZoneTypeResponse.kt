/*
 * Holds a zone type's logo, colours, kind and category; only the logo may be null.
 */
package eu.cyrotix.base.conn.data.responses

import eu.cyrotix.base.domain.model.ZoneCategory
import eu.cyrotix.base.domain.model.ZoneType

data class ZoneTypeResponse(
	val logo: String?,
	val backgroundColour: String,
	val borderColour: String,
	val zoneKind: ZoneType,
	val zoneCategory: ZoneCategory,
)
