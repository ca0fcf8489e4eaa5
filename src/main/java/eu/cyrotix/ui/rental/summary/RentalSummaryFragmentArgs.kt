/*
 * Turns the summary screen's argument Bundle into an id and an isRental flag. Both keys are
 * required, and id must also be non-null.
 */
package eu.cyrotix.ui.rental.summary

import android.os.Bundle

data class RentalSummaryFragmentArgs(
    val id: String,
    val isRental: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RentalSummaryFragmentArgs {
            bundle.setClassLoader(RentalSummaryFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("id").not()) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // getString returns null for an explicitly stored null, and that null is rejected
            // here.
            val id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            if (bundle.containsKey("isRental").not()) {
                throw IllegalArgumentException("Required argument \"isRental\" is missing and does not have an android:defaultValue")
            }
            // containsKey only proves the key exists; if the stored value is not a Boolean,
            // getBoolean returns false.
            val isRental = bundle.getBoolean("isRental")
            return RentalSummaryFragmentArgs(id, isRental)
        }
    }
}
