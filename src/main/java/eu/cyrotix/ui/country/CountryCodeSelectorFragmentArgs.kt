/*
 * Reads the selector's three required navigation arguments from a Bundle and fails fast on bad
 * input. fromBundle checks isoCode, withPhoneNumberPrefix and contentType in that order. A missing
 * key throws IllegalArgumentException, and so does a null in a non-null argument, so the first
 * absent argument is the one reported.
 */
package eu.cyrotix.ui.country

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.ui.data.CountryContentType
import java.io.Serializable

data class CountryCodeSelectorFragmentArgs(
    val isoCode: String,
    val withPhoneNumberPrefix: Boolean,
    val contentType: CountryContentType
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryCodeSelectorFragmentArgs {
            // Lets the bundle unparcel contentType with this module's class loader rather than the
            // default one.
            bundle.setClassLoader(CountryCodeSelectorFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("isoCode")) {
                val isoCode = bundle.getString("isoCode")
                if (isoCode != null) {
                    // A present key is read with getBoolean. There is no default value, so an
                    // absent key throws.
                    val withPhoneNumberPrefix = when {
                        bundle.containsKey("withPhoneNumberPrefix") -> bundle.getBoolean("withPhoneNumberPrefix")
                        else -> throw IllegalArgumentException("Required argument \"withPhoneNumberPrefix\" is missing and does not have an android:defaultValue")
                    }
                    val contentType: CountryContentType = when {
                        bundle.containsKey("contentType") -> when {
                            // The type check runs at runtime on CountryContentType's class.
                            // Kotlin's `or` on Booleans does not short-circuit, so both sides are
                            // evaluated.
                            Parcelable::class.java
                                .isAssignableFrom(CountryContentType::class.java) or
                                // The unchecked cast means a value of another type stored under
                                // contentType throws ClassCastException, not
                                // IllegalArgumentException.
                                Serializable::class.java.isAssignableFrom(CountryContentType::class.java) ->
                                bundle.get("contentType") as CountryContentType?
                                ?: throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
                            else -> throw UnsupportedOperationException(CountryContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        else -> throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
                    }
                    // Reached only when all three arguments are present and non-null.
                    return CountryCodeSelectorFragmentArgs(isoCode, withPhoneNumberPrefix, contentType)
                } else {
                    throw IllegalArgumentException("Argument \"isoCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isoCode\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
