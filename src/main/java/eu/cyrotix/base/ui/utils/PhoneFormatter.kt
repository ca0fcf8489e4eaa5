/*
 * Formats phone numbers as they are typed, using libphonenumber's AsYouTypeFormatter for the given
 * region, which must not be null. formatAt replays every non-separator char of the text through
 * the shared formatter and remembers the char just before the cursor. afterTextChanged uses that
 * result to rewrite the whole Editable and restore the cursor. isUpdating stops the watcher from
 * reacting to its own replace, and skipFormatting, once an edited range holds a separator, turns
 * formatting off until the field is emptied.
 */
package eu.cyrotix.base.ui.utils

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class PhoneFormatter(countryCode: String? = Locale.getDefault().country) : TextWatcher {

    /**
     * requireNotNull throws at construction when the region is null; the one formatter is reused
     * and cleared before each pass.
     */
    val formatter: AsYouTypeFormatter =
        requireNotNull(countryCode).let { PhoneNumberUtil.getInstance().getAsYouTypeFormatter(it) }

    var isUpdating = false
    var skipFormatting = false

    fun formatNumber(phoneNumber: String): String {
        // Passing length - 1 as the cursor remembers the last non-separator before the final char;
        // the input comes back unchanged when it has no non-separators.
        return formatAt(phoneNumber, phoneNumber.length - 1) ?: phoneNumber
    }

    fun formatAt(number: CharSequence, cursor: Int): String? {
        var lastNonSeparator = '\u0000'
        var hasCursor = false
        formatter.clear()
        var phoneNumber: String? = null
        var i = 0
        val n = number.length
        while (i < n) {
            val c = number[i]
            if (PhoneNumberUtils.isNonSeparator(c)) {
                // Each char is fed one step late, so we know whether the cursor index was passed
                // after it before inputting it; the null char means nothing is pending. For "12"
                // with cursor 1, '1' is input with its position remembered, then '2' plainly.
                if (lastNonSeparator.code != 0) {
                    phoneNumber = inputDigit(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = c
            }
            if (i == cursor - 1) {
                hasCursor = true
            }
            i++
        }
        if (lastNonSeparator.code != 0) {
            // Flushes the last pending char; phoneNumber stays null when the text had no
            // non-separators.
            phoneNumber = inputDigit(lastNonSeparator, hasCursor)
        }
        return phoneNumber
    }


    /**
     * If any of the count old chars about to be replaced is a separator, formatting is switched
     * off and the formatter reset; this check is skipped while the watcher runs its own replace.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!isUpdating) {
            if (skipFormatting || count <= 0 || !hasNonSeparator(s, start, count)) return
            skipFormatting = true
            formatter.clear()
        }
    }

    /**
     * Same check on the count newly inserted chars.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!isUpdating) {
            if (skipFormatting || count <= 0 || !hasNonSeparator(s, start, count)) return
            skipFormatting = true
            formatter.clear()
        }
    }

    @Synchronized
    override fun afterTextChanged(s: Editable) {
        // While skipping, formatting resumes only once the text becomes empty.
        if (skipFormatting) {
            skipFormatting = s.isNotEmpty()
        } else if (!isUpdating) {
            val formatted = formatAt(s, Selection.getSelectionEnd(s))
            formatted?.also {
                val cursor = formatter.rememberedPosition
                // replace re-enters the watcher callbacks, and isUpdating turns them into no-ops
                // for this change.
                isUpdating = true
                s.replace(0, s.length, it, 0, it.length)
                // The remembered offset refers to the formatted string, so the cursor is moved
                // only when the Editable now holds exactly that string.
                if (it == s.toString()) {
                    Selection.setSelection(s, cursor)
                }
                isUpdating = false
            }
            // Marks the whole text as a telephone number for text-to-speech.
            PhoneNumberUtils.addTtsSpan(s, 0, s.length)
        }
    }

    /**
     * Returns true if any char in [start, start + count) is a separator per isNonSeparator, and
     * false for an empty range.
     */
    fun hasNonSeparator(s: CharSequence, start: Int, count: Int): Boolean {
        for (i in start until start + count) {
            if (!PhoneNumberUtils.isNonSeparator(s[i])) {
                return true
            }
        }
        return false
    }

    /**
     * Remembering makes formatter.rememberedPosition report where this char ends up in the
     * formatted output.
     */
    fun inputDigit(nextChar: Char, rememberPosition: Boolean): String =
        if (rememberPosition) {
            formatter.inputDigitAndRememberPosition(nextChar)
        } else {
            formatter.inputDigit(nextChar)
        }
}
