/*
 * Reservation part of a summary; the mapper turns a null stop-over duration into an empty string.
 */
package eu.cyrotix.domain.models

import org.joda.time.DateTime

data class SummaryReservation(
        val startTime: DateTime,
        val endTime: DateTime,
        val stopOverDuration: String,
        val cost: String
)
