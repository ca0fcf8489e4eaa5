/*
 * Holds the typed navigation arguments for the confirmation screen and rebuilds them from a
 * Bundle, requiring a present, non-null email while isFromLogin stays optional.
 */
package eu.cyrotix.ui.registration.confirmation

import android.os.Bundle
import app.bundle.BundleKeyChecker
import kotlin.jvm.JvmStatic

data class RegisterEmailConfirmationFragmentArgs(
    val email: String,
    val isFromLogin: Boolean = false
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterEmailConfirmationFragmentArgs {
            // The key check runs before reading, so a missing key and a null value raise different
            // errors.
            if (!with(BundleKeyChecker) { bundle.hasKeyWithLoader(
                    "bundle",
                    RegisterEmailConfirmationFragmentArgs::class.java,
                    "email"
                ) }
            ) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            // An absent flag falls back to false, matching the constructor default.
            val isFromLogin = if (bundle.containsKey("isFromLogin")) bundle.getBoolean("isFromLogin") else false
            return RegisterEmailConfirmationFragmentArgs(email, isFromLogin)
        }
    }

}
