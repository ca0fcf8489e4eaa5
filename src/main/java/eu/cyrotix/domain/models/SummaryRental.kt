/*
 * Holds the rental part of a summary, which toSummaryModel builds only when isRental is true.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.Coordinates
import org.joda.time.DateTime

/**
 * Both points may be null here, though the mapper always supplies them.
 */
data class SummaryRental(
        val startPoint: Coordinates?,
        val endPoint: Coordinates?,
        val startTime: DateTime,
        val endTime: DateTime,
        val startAddress: String,
        val endAddress: String,
        val stopOverDuration: String,
        val cost: String,
        val distance: Long
)
