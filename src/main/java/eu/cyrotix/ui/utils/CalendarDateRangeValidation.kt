/*
 * Validates dates for a Material date range picker by limiting how far a selection may span:
 * allowedRange is minDays minus one days in milliseconds. The caller must assign datePicker so
 * that the current selection and the shown mode can be read. The first invalid date calls
 * onDateOutOfRange once for the life of the instance. Only minDays survives parceling: a validator
 * rebuilt from a Parcel has an empty callback and no picker, so it accepts every date until
 * datePicker is set again.
 */
package eu.cyrotix.ui.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.concurrent.TimeUnit

class CalendarDateRangeValidation(
    private val minDays: Int,
    private val onDateOutOfRange: () -> Unit
) : CalendarConstraints.DateValidator {
    /**
     * Set on the first invalid date and never cleared here, so later invalid dates stay silent.
     */
    var hasReportedOutOfRange = false
    /**
     * While null, start and end are null and isCalendar is false, so every date is valid.
     */
    var datePicker: MaterialDatePicker<*>? = null

    @Suppress("DEPRECATION")
    override fun isValid(date: Long): Boolean {
        // A selection that is not a Pair, such as a single date or no selection, gives null start
        // and end.
        val start = (datePicker?.selection as? Pair<*, *>?)?.first as Long?
        val end = (datePicker?.selection as? Pair<*, *>?)?.second as Long?
        val isCalendar = datePicker?.childFragmentManager
            ?.fragments
            ?.first()
            ?.let { it is MaterialCalendar<*> } ?: false
        // Example: minDays = 7 gives 6 days = 518,400,000 ms; minDays = 1 gives 0, so only the
        // start day itself qualifies as an upper bound.
        val allowedRange = (minDays - 1).toLong() * TimeUnit.DAYS.toMillis(1)

        val isInRange = if (start != null && isCalendar && end == null) {
            // Calendar mode with only a start picked allows dates up to start + allowedRange; with
            // start on day 10 and minDays = 7, day 16 is the last valid day, and earlier days stay
            // valid.
            date <= (start + allowedRange)
        } else if (start == null || end == null || isCalendar) {
            // Covers a selection with a missing end in the other mode, and a finished selection in
            // calendar mode: all dates are valid.
            true
        } else if (date < start) {
            // Outside calendar mode with both ends set, a date before start is valid only within
            // allowedRange of end.
            date >= (end - allowedRange)
        } else date in start..end || date <= (start + allowedRange)

        // Report only the first out-of-range date
        if (!isInRange && !hasReportedOutOfRange) {
            hasReportedOutOfRange = true
            onDateOutOfRange()
        }
        return isInRange
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only minDays is written, so the callback, the picker and the reported flag are lost.
        dest.writeInt(minDays)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CalendarDateRangeValidation> {
        override fun createFromParcel(parcel: Parcel): CalendarDateRangeValidation {
            // Rebuilt with a callback that does nothing, so out-of-range dates go unreported after
            // recreation.
            return CalendarDateRangeValidation(parcel.readInt()) { }
        }

        override fun newArray(size: Int): Array<CalendarDateRangeValidation?> {
            return arrayOfNulls(size)
        }
    }
}
