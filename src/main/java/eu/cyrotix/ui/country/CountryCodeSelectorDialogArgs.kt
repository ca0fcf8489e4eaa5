/*
 * Typed holder for the country dialog's three arguments. fromBundle reads each key, throwing
 * IllegalArgumentException when a key is absent or holds null. It also checks that the content
 * type can be stored in a Bundle at all.
 */
package eu.cyrotix.ui.country

import android.os.Bundle
import android.os.Parcelable

import eu.cyrotix.base.ui.data.CountryContentType

import java.io.Serializable

data class CountryCodeSelectorDialogArgs(
    val isoCode: String,
    val withPhoneNumberPrefix: Boolean,
    val contentType: CountryContentType,
) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryCodeSelectorDialogArgs {
            // Because it returns Nothing, this helper can serve as the else branch of each if
            // expression below.
            fun throwMissedRequiredArgument(key: String): Nothing {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }

            val isoCode: String =
                if (bundle.containsKey("isoCode")) {
                    // A key that is present but holds null gets its own message, separate from a
                    // missing key.
                    bundle.getString("isoCode")
                        ?: throw IllegalArgumentException("Argument \"isoCode\" is marked as non-null but was passed a null value.")
                } else throwMissedRequiredArgument("isoCode")

            // getBoolean is reached only when the key exists, so its false default is never used
            // in place of a missing argument.
            val withPhoneNumberPrefix: Boolean =
                if (bundle.containsKey("withPhoneNumberPrefix")) bundle.getBoolean("withPhoneNumberPrefix")
                else throwMissedRequiredArgument("withPhoneNumberPrefix")

            val contentType: CountryContentType =
                if (bundle.containsKey("contentType")) {
                    // This check runs at runtime, and any enum class passes it because every Java
                    // enum is Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(CountryContentType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CountryContentType::class.java)
                    ) {
                        throw UnsupportedOperationException(CountryContentType::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
                    }
                    // A stored value of another type makes this cast throw ClassCastException
                    // rather than the null-value error.
                    bundle.get("contentType") as CountryContentType?
                        ?: throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
                } else throwMissedRequiredArgument("contentType")

            return CountryCodeSelectorDialogArgs(isoCode, withPhoneNumberPrefix, contentType)
        }
    }
}
