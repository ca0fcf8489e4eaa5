/*
 * Holds one charge row: a string resource label, a formatted amount and optional card digits.
 */
package eu.cyrotix.ui.rental.summary

import androidx.annotation.StringRes

data class SummaryChargeItem(
   @StringRes val label: Int,
   val value: String,
   val cardLast4: String? = null
)
