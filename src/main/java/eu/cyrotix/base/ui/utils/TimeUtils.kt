/*
 * Duration formatting and minute/millisecond conversion. formatDuration gets the Context for its
 * string resources from Koin, so a Context must be registered there before it is called.
 */
package eu.cyrotix.base.ui.utils

import android.content.Context
import android.text.format.DateUtils
import eu.cyrotix.ui.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.math.ceil

object TimeUtils : KoinComponent {

    fun formatDuration(duration: Long, forceHours: Boolean, roundUp: Boolean): String {
        val mutableDuration = if (roundUp) {
            // Rounds up to whole minutes: 61_000 ms becomes ceil(1.017) = 2 minutes, which is
            // 120_000 ms.
            val minutes = ceil(duration.toDouble() / DateUtils.MINUTE_IN_MILLIS).toInt()
            minutes * DateUtils.MINUTE_IN_MILLIS
        } else {
            duration
        }

        // Each unit is the remainder left after the larger units; for example, 90_061_000 ms is 0
        // weeks, 1 day, 1 h, 1 min and 1 s.
        val weeks = (mutableDuration / DateUtils.WEEK_IN_MILLIS)

        val days = ((mutableDuration % DateUtils.WEEK_IN_MILLIS) / DateUtils.DAY_IN_MILLIS)
        val hours = (((mutableDuration % DateUtils.WEEK_IN_MILLIS) % DateUtils.DAY_IN_MILLIS) / DateUtils.HOUR_IN_MILLIS)
        val minutes = ((((mutableDuration % DateUtils.WEEK_IN_MILLIS) % DateUtils.DAY_IN_MILLIS) % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS)
        val seconds = (((((mutableDuration % DateUtils.WEEK_IN_MILLIS) % DateUtils.DAY_IN_MILLIS) % DateUtils.HOUR_IN_MILLIS) % DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS)
        val context = get<Context>()
        // The largest unit reached picks the format. forceHours shows hours and minutes even under
        // an hour, and seconds appear only in the under-hour format.
        return when {
            mutableDuration >= DateUtils.WEEK_IN_MILLIS -> context.getString(
                R.string.common_time_over_week,
                weeks,
                days,
                hours,
                minutes
            )
            mutableDuration >= DateUtils.DAY_IN_MILLIS -> context.getString(
                R.string.common_time_over_day,
                days,
                hours,
                minutes
            )
            mutableDuration >= DateUtils.HOUR_IN_MILLIS || forceHours -> context.getString(
                R.string.common_time_over_hour,
                hours,
                minutes
            )
            else -> context.getString(R.string.common_time_under_hour, minutes, seconds)
        }
    }

    fun formatHoursMinutes(duration: Long, roundUp: Boolean): String {
        // Same whole-minute rounding as formatDuration.
        val mutableDuration = if (roundUp) {
            val minutes = ceil(duration.toDouble() / (60 * 1000)).toInt()
            minutes * 60 * 1000L
        } else {
            duration
        }

        // Hours are total hours, not capped at a day, and are padded only when zero: 9_000_000 ms
        // gives "2:30 h" and 300_000 ms gives "00:05 h".
        val hours = (mutableDuration / DateUtils.HOUR_IN_MILLIS)
        // The week and day modulos are whole hours, so this is just the minutes within the hour.
        val minutes = ((mutableDuration % DateUtils.WEEK_IN_MILLIS) % DateUtils.DAY_IN_MILLIS % DateUtils.HOUR_IN_MILLIS /  DateUtils.MINUTE_IN_MILLIS)


        return "${if (hours == 0L) "00" else "$hours"}:${"$minutes".padStart(2, '0')} h"
    }

    fun minutesToMillis(minutes: Long?): Long? = minutes?.times(60 * 1000)
    /**
     * Integer division truncates, so 119_999 ms gives 1 minute; null maps to null.
     */
    fun millisToMinutes(millis: Long?): Long? = millis?.div(60 * 1000)
}
