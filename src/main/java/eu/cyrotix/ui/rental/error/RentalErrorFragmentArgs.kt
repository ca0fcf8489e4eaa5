/*
 * Carries the error screen's navigation arguments: the failure code names as strings and the
 * operation that failed. fromBundle reads both from the fragment's argument bundle and throws if
 * either is absent or null, so the fragment can rely on non-null values. equals, hashCode and
 * toString are written out so that the string array is compared, hashed and printed by content.
 */
package eu.cyrotix.ui.rental.error

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.RentalErrorCause
import java.io.Serializable

public data class RentalErrorFragmentArgs(
    public val errors: Array<out kotlin.String>,
    public val errorCause: RentalErrorCause,
) {
    /**
     * Arrays use identity equality, so a data-class equals would treat two argument sets holding
     * the same codes as different; contentEquals compares them element by element instead.
     */
    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is RentalErrorFragmentArgs) return false
        if (!errors.contentEquals(other.errors)) return false
        if (errorCause != other.errorCause) return false
        return true
    }

    /**
     * Stays consistent with equals by hashing the array contents, then combines the two fields
     * with the usual multiplier of 31.
     */
    public override fun hashCode(): kotlin.Int {
        var result = errors.contentHashCode()
        result = 31 * result + errorCause.hashCode()
        return result
    }

    public override fun toString(): kotlin.String = buildString {
        append("RentalErrorFragmentArgs(")
        append("errors=")
        // contentToString prints the elements, such as [GPS, TRUNK], instead of the array's
        // identity string.
        append(errors.contentToString())
        append(", ")
        append("errorCause=")
        append(errorCause)
        append(")")
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RentalErrorFragmentArgs {
            // Sets the class loader before reading so the bundle can rebuild app-defined types
            // such as RentalErrorCause.
            bundle.classLoader = RentalErrorFragmentArgs::class.java.classLoader
            val __errors : kotlin.Array<out kotlin.String>?
            if (bundle.containsKey("errors")) {
                __errors = bundle.getStringArray("errors")
                if (__errors == null) {
                    throw IllegalArgumentException("Argument \"errors\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errors\" is missing and does not have an android:defaultValue")
            }
            val __errorCause : RentalErrorCause?
            if (bundle.containsKey("errorCause")) {
                // Only Parcelable or Serializable types can be read back with get; any other type
                // throws UnsupportedOperationException instead.
                if (Parcelable::class.java.isAssignableFrom(RentalErrorCause::class.java) ||
                        Serializable::class.java.isAssignableFrom(RentalErrorCause::class.java)) {
                    __errorCause = bundle.get("errorCause") as RentalErrorCause?
                } else {
                    throw UnsupportedOperationException(RentalErrorCause::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__errorCause == null) {
                    throw IllegalArgumentException("Argument \"errorCause\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorCause\" is missing and does not have an android:defaultValue")
            }
            return RentalErrorFragmentArgs(__errors, __errorCause)
        }
    }
}
