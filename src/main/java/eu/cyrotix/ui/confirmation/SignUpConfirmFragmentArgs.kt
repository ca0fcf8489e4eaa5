/*
 * Rebuilds the confirmation screen's navigation arguments from a Bundle. The login, password and
 * isoCode strings are required, and fromBundle throws IllegalArgumentException if any of them is
 * absent or null. The isFromLogin and isSimplified booleans fall back to false when their keys are
 * missing.
 */
package eu.cyrotix.ui.confirmation

import android.os.Bundle

/**
 * isFromLogin has a constructor default but isSimplified does not, so direct construction must
 * pass isSimplified, while fromBundle still defaults it to false.
 */
data class SignUpConfirmFragmentArgs(
    val login: String,
    val password: String,
    val isoCode: String,
    val isFromLogin: Boolean = false,
    val isSimplified: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpConfirmFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = SignUpConfirmFragmentArgs::class.java.classLoader
            // Keys are checked in order login, password, isoCode, so a bundle missing both login
            // and password fails on login first. An absent key and a key holding null throw with
            // different messages.
            val __login: String = if (bundle.containsKey("login")) {
                bundle.getString("login") ?: throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
            }

            val __password: String = if (bundle.containsKey("password")) {
                bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }

            val __isoCode: String = if (bundle.containsKey("isoCode")) {
                bundle.getString("isoCode") ?: throw IllegalArgumentException("Argument \"isoCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"isoCode\" is missing and does not have an android:defaultValue")
            }

            // A missing key gives false, and a present key gives its stored value.
            val __isFromLogin: Boolean = if (bundle.containsKey("isFromLogin")) {
                bundle.getBoolean("isFromLogin")
            } else {
                false
            }


            val __isSimplified: Boolean = if (bundle.containsKey("isSimplified")) {
                bundle.getBoolean("isSimplified")
            } else {
                false
            }
            // Fields are passed in declaration order.
            return SignUpConfirmFragmentArgs(__login, __password, __isoCode,
                __isFromLogin, __isSimplified)
        }
    }
}
