/*
 * Reads the email step's navigation argument from a Bundle.
 */
package eu.cyrotix.ui.registration.email

import android.os.Bundle

data class RegisterEmailFragmentArgs(val isFromLogin: Boolean = false) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterEmailFragmentArgs {
            bundle.classLoader = RegisterEmailFragmentArgs::class.java.classLoader
            // An absent key yields false, so a bundle without isFromLogin gives
            // RegisterEmailFragmentArgs(isFromLogin = false).
            val __fromLogin: Boolean = if (bundle.containsKey("isFromLogin")) {
                (bundle.getBoolean("isFromLogin"))
            } else {
                false
            }
            return RegisterEmailFragmentArgs(__fromLogin)
        }
    }
}
