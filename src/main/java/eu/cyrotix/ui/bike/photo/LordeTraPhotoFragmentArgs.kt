/*
 * Holds the five navigation arguments of the parking photo screen and rebuilds them from a Bundle.
 * equals, hashCode and toString are written out because a data class would treat the two arrays by
 * reference; here the arrays compare, hash and print by content. fromBundle reads each key in
 * field order and fails fast. A caller therefore gets either a full set of non-null values or an
 * exception.
 */
package eu.cyrotix.ui.bike.photo

import android.os.Bundle
import java.util.Arrays

/**
 * Arguments for LordeTraPhotoFragment. The arrays hold enum constant names as strings.
 */
data class LordeTraPhotoFragmentArgs(
    val rentalId: String,
    val bikeIcon: String,
    val reasons: Array<String>,
    val bikeFaults: Array<String>,
    val description: String
) {

    /**
     * Two instances are equal when every string matches and both arrays hold equal elements in the
     * same order, so ["A", "B"] and ["B", "A"] differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LordeTraPhotoFragmentArgs) return false
        if (this.rentalId != other.rentalId) return false
        if (this.bikeIcon != other.bikeIcon) return false
        if (!Arrays.equals(this.reasons, other.reasons)) return false
        if (!Arrays.equals(this.bikeFaults, other.bikeFaults)) return false
        if (this.description != other.description) return false
        return true
    }

    /**
     * Folds the field hashes with the usual multiplier of 31, in the same order and with the same
     * content-based array hashes as equals, so equal instances hash alike. The Int arithmetic may
     * overflow and wrap, which does not affect this.
     */
    override fun hashCode(): Int {
        var result = rentalId.hashCode()
        result = 31 * result + bikeIcon.hashCode()
        result = 31 * result + Arrays.hashCode(reasons)
        result = 31 * result + Arrays.hashCode(bikeFaults)
        result = 31 * result + description.hashCode()
        return result
    }

    /**
     * contentToString prints an array as, for example, [A, B] instead of an identity string.
     */
    override fun toString(): String {
        return "LordeTraPhotoFragmentArgs(" +
                "rentalId=" + rentalId +
                ", bikeIcon=" + bikeIcon +
                ", reasons=" + reasons.contentToString() +
                ", bikeFaults=" + bikeFaults.contentToString() +
                ", description=" + description +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LordeTraPhotoFragmentArgs {
            // Set before any value is read, so unparcelling uses this class's loader.
            bundle.classLoader = LordeTraPhotoFragmentArgs::class.java.classLoader
            val __rentalId: String
            // Each argument has two failure cases with distinct messages: the key is absent, or
            // the key is present but maps to null. Both throw IllegalArgumentException, and the
            // first bad argument in field order is the one reported.
            if (bundle.containsKey("rentalId")) {
                __rentalId = bundle.getString("rentalId")
                    ?: throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            val __bikeIcon: String
            if (bundle.containsKey("bikeIcon")) {
                __bikeIcon = bundle.getString("bikeIcon")
                    ?: throw IllegalArgumentException("Argument \"bikeIcon\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"bikeIcon\" is missing and does not have an android:defaultValue")
            }
            val __reasons: Array<String>
            if (bundle.containsKey("reasons")) {
                // getStringArray also returns null when the key holds a value of another type,
                // which ends in the null-value message.
                __reasons = bundle.getStringArray("reasons")
                    ?: throw IllegalArgumentException("Argument \"reasons\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"reasons\" is missing and does not have an android:defaultValue")
            }
            val __bikeFaults: Array<String>
            if (bundle.containsKey("bikeFaults")) {
                __bikeFaults = bundle.getStringArray("bikeFaults")
                    ?: throw IllegalArgumentException("Argument \"bikeFaults\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"bikeFaults\" is missing and does not have an android:defaultValue")
            }
            val __description: String
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                    ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            // The constructor arguments follow the declared field order.
            return LordeTraPhotoFragmentArgs(__rentalId, __bikeIcon, __reasons, __bikeFaults, __description)
        }
    }
}
