/*
 * Holds the three boolean flags passed to the home screen and rebuilds them from a Bundle, with
 * each flag falling back to false when its key is absent.
 */
package eu.cyrotix.ui.home

import android.os.Bundle

data class HomeFragmentArgs(
    val passwordChanged: Boolean = false,
    val registrationCompleted: Boolean = false,
    val simplifiedVerificationCompleted: Boolean = false,
) {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // A key that is missing yields false, which matches the constructor defaults.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            return HomeFragmentArgs(
                passwordChanged = if (bundle.containsKey("passwordChanged")) bundle.getBoolean("passwordChanged") else false,
                registrationCompleted = if (bundle.containsKey("registrationCompleted")) bundle.getBoolean("registrationCompleted") else false,
                simplifiedVerificationCompleted = if (bundle.containsKey("simplifiedVerificationCompleted")) bundle.getBoolean("simplifiedVerificationCompleted") else false
            )
        }
    }
}
