/*
 * Carries the single required filters argument of a navigation destination to and from a Bundle
 * under the key "filters". toBundle stores it as Parcelable, or else as Serializable, depending on
 * what Filters implements. fromBundle reads it back and rejects a missing key or a null value.
 */
package eu.cyrotix.ui.filter

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.ui.data.Filters
import java.io.Serializable

/**
 * Navigation arguments of the destination, in the form the Safe Args plugin generates: every
 * argument is required.
 */
data class FilterVehiclesFragmentArgs(
    val filters: Filters
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class Filters, not on the runtime object, so every call takes the
        // same branch; Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Filters::class.java)) {
            result.putParcelable("filters", this.filters as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Filters::class.java)) {
            result.putSerializable("filters", this.filters as Serializable?)
        } else {
            throw UnsupportedOperationException(Filters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterVehiclesFragmentArgs {
            // Setting the class loader before get lets the bundle unparcel Filters with this app's
            // classes.
            bundle.classLoader = FilterVehiclesFragmentArgs::class.java.classLoader
            val __filters: Filters = if (bundle.containsKey("filters")) {
                if (Parcelable::class.java.isAssignableFrom(Filters::class.java) || Serializable::class.java.isAssignableFrom(Filters::class.java)) {
                    // A key that is present but mapped to null throws IllegalArgumentException
                    // instead of yielding a null argument.
                    bundle.get("filters") as Filters? ?: throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Filters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            return FilterVehiclesFragmentArgs(__filters)
        }
    }
}
