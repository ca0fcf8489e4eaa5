/*
 * Rebuilds the fault report screen's arguments from a Bundle, failing fast when a required value
 * is absent, and holds them in a data class. Because reasons is an array, equality, hashing and
 * the text form are written out so they use the array's elements rather than its identity.
 */
package eu.cyrotix.ui.bike.fault

import android.os.Bundle

data class BikeReportFaultFragmentArgs(
    val rentalId: String,
    val bikeIcon: String,
    val startDate: Long,
    val reasons: Array<String>
) {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BikeReportFaultFragmentArgs {
            // Sets the class loader before anything is read, so values unparcelled from the bundle
            // resolve against this class's loader.
            bundle.setClassLoader(BikeReportFaultFragmentArgs::class.java.classLoader)
            // Each string key must exist and hold a non-null value. A missing key and a stored
            // null both raise IllegalArgumentException, each with its own message.
            val __rentalId: String?
            if (bundle.containsKey("rentalId")) {
                __rentalId = bundle.getString("rentalId")
                if (__rentalId == null) {
                    throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            val __bikeIcon: String?
            if (bundle.containsKey("bikeIcon")) {
                __bikeIcon = bundle.getString("bikeIcon")
                if (__bikeIcon == null) {
                    throw IllegalArgumentException("Argument \"bikeIcon\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bikeIcon\" is missing and does not have an android:defaultValue")
            }
            // A primitive long cannot be null, so only the key's presence is checked.
            val __startDate: Long
            if (bundle.containsKey("startDate")) {
                __startDate = bundle.getLong("startDate")
            } else {
                throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
            }
            // reasons gets the same two checks, and an empty array passes both.
            val __reasons: Array<String>?
            if (bundle.containsKey("reasons")) {
                __reasons = bundle.getStringArray("reasons")
                if (__reasons == null) {
                    throw IllegalArgumentException("Argument \"reasons\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reasons\" is missing and does not have an android:defaultValue")
            }
            return BikeReportFaultFragmentArgs(__rentalId, __bikeIcon, __startDate, __reasons)
        }
    }

    /**
     * Data class equality would compare the reasons arrays by reference, so two arguments holding
     * the same strings would be unequal. contentEquals compares them element by element instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BikeReportFaultFragmentArgs

        if (rentalId != other.rentalId) return false
        if (bikeIcon != other.bikeIcon) return false
        if (startDate != other.startDate) return false
        if (!reasons.contentEquals(other.reasons)) return false

        return true
    }

    /**
     * Combines the fields with the 31 multiplier and uses contentHashCode, so arguments that are
     * equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = rentalId.hashCode()
        result = 31 * result + bikeIcon.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + reasons.contentHashCode()
        return result
    }

    /**
     * contentToString prints the reason strings, for example reasons=[A, B], instead of an array
     * identity.
     */
    override fun toString(): String {
        return "BikeReportFaultFragmentArgs(rentalId=$rentalId, bikeIcon=$bikeIcon, startDate=$startDate, reasons=${reasons.contentToString()})"
    }
}
