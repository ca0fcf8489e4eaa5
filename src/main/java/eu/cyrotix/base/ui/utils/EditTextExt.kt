/*
 * While the country code is PL, limits the field to six characters and inserts a hyphen after the
 * second character. For any other code, it restores the filters captured at attach time.
 */
package eu.cyrotix.base.ui.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputEditText
import kotlin.math.min

fun TextInputEditText.attachPostalCodeFormatter(isoCode: LiveData<String>) {
    val originalFilters = filters
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The current value is read on every change, so a null or non-PL code restores the
            // original filters.
            if (isoCode.value == "PL") {
                // Adds a length limit of 6 to the existing filters, which allows
                // "12-345" at most.
                filters = originalFilters + arrayOf<InputFilter>(
                    InputFilter.LengthFilter(6)
                )
                val inputtedString = s.toString()
                if (!inputtedString.contains("-") && inputtedString.length > 2) {
                    val position = selectionEnd
                    val updatedString = StringBuilder(inputtedString)
                        .insert(2, "-")
                        .toString()
                    // Example: typing 123 with the cursor at 3 gives 12-3, with the cursor at
                    // min(4, 4) = 4. setText re-enters this method, which stops because the hyphen
                    // is now present.
                    setText(updatedString)
                    setSelection(min(position + 1, length()))
                }
            } else {
                filters = originalFilters
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    })
}
