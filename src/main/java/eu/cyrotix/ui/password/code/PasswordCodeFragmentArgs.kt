/*
 * Holds the two required string navigation arguments of PasswordCodeFragment, login and isoCode,
 * in an immutable data class. parseArgs reads login first and then isoCode. It throws
 * IllegalArgumentException when a key is absent or holds null, and the message differs between
 * those two cases. fromBundle only delegates to parseArgs.
 */
package eu.cyrotix.ui.password.code

import android.os.Bundle

/** Navigation argument equivalent for [PasswordCodeFragment] */
data class PasswordCodeFragmentArgs(
    val login: String,
    val isoCode: String
) {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordCodeFragmentArgs = parseArgs(bundle)

        @JvmStatic
        fun parseArgs(bundle: Bundle): PasswordCodeFragmentArgs {
            // Setting the class loader lets the bundle unparcel its contents with this module's
            // loader.
            bundle.classLoader = PasswordCodeFragmentArgs::class.java.classLoader
            val __login: String
            // containsKey separates an absent key from a key stored with null, so each case gets
            // its own message.
            if (bundle.containsKey("login")) {
                __login = bundle.getString("login") ?: throw IllegalArgumentException(
                    "Argument \"login\" is marked as non-null but was passed a " +
                            "null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"login\" is missing and does " +
                            "not have an android:defaultValue"
                )
            }
            val __isoCode: String
            if (bundle.containsKey("isoCode")) {
                __isoCode = bundle.getString("isoCode") ?: throw IllegalArgumentException(
                    "Argument \"isoCode\" is marked as non-null but was " +
                            "passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"isoCode\" is missing and does " +
                            "not have an android:defaultValue"
                )
            }
            // This is reached only when both strings are present and non-null.
            return PasswordCodeFragmentArgs(__login, __isoCode)
        }
    }
}
