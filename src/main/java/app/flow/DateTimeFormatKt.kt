/*
 * Formats a zoned date-time for display in the system time zone and compares two instants by their
 * UTC calendar day.
 */
package app.flow

import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal fun ZonedDateTime.formatDateTime(): String {
    val currentDate = ZonedDateTime.now()
    val dateTimeInUserTimeZone = withZoneSameInstant(ZoneId.systemDefault())
    // A date equal to today's in the system zone gets only the short time; any other date gets the
    // long date plus the short time.
    val formatter = when {
        // Compares dates in the system zone used for formatting.
        dateTimeInUserTimeZone.toLocalDate() == currentDate.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate() -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        else -> DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT)
    }
    return formatter.format(dateTimeInUserTimeZone)
}

internal fun ZonedDateTime.isSameUtcDay(other: ZonedDateTime): Boolean {
    // Both sides become UTC first: 23:30 at -02:00 is 01:30 UTC the next day, matching 00:10 UTC
    // that day.
    return withZoneSameInstant(ZoneOffset.UTC).toLocalDate() == other.withZoneSameInstant(ZoneOffset.UTC).toLocalDate()
}
