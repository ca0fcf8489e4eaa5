/*
 * Holds the four required navigation arguments of ResetPasswordFragment in an immutable data
 * class: login, code, isoCode and showBackArrow. parseArgs reads them in that order and stops at
 * the first one that is wrong. For a string, both an absent key and a stored null throw
 * IllegalArgumentException, each with its own message. For the boolean, only an absent key throws.
 * fromBundle delegates to parseArgs, and the fragment calls parseArgs again each time it needs a
 * value.
 */
package eu.cyrotix.ui.password.reset

import android.os.Bundle

/** Navigation argument equivalent for [ResetPasswordFragment] */
data class ResetPasswordFragmentArgs(
    val login: String,
    val code: String,
    val isoCode: String,
    val showBackArrow: Boolean
) {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs = parseArgs(bundle)

        @JvmStatic
        fun parseArgs(bundle: Bundle): ResetPasswordFragmentArgs {
            // The bundle unparcels with this module's class loader.
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            val __login: String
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
            val __code: String
            // The code is the confirmation code, which is either typed in or retrieved from the
            // SMS on the previous screen.
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code") ?: throw IllegalArgumentException(
                    "Argument \"code\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"code\" is missing " +
                            "and does not have an android:defaultValue"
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
            val __showBackArrow: Boolean
            // getBoolean would quietly return false for a missing key, so this containsKey check
            // is what makes showBackArrow required.
            if (bundle.containsKey("showBackArrow")) {
                __showBackArrow = bundle.getBoolean("showBackArrow")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"showBackArrow\" is missing and" +
                            " does not have an android:defaultValue"
                )
            }
            // Reached only when all four keys are present and the three strings are non-null.
            return ResetPasswordFragmentArgs(__login, __code, __isoCode, __showBackArrow)
        }
    }
}
