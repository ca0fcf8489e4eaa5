/*
 * Reads the two required Boolean navigation arguments of the card screen from a Bundle, checking
 * each key and throwing IllegalArgumentException when one is absent.
 */
package eu.cyrotix.ui.espago

import android.os.Bundle

data class EspagoFragmentArgs(
    val isBusiness: Boolean,
    val waitForPush: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EspagoFragmentArgs {
            bundle.classLoader = EspagoFragmentArgs::class.java.classLoader
            // The check is needed because getBoolean returns false for a missing key, which would
            // look the same as an explicit false.
            if (!bundle.containsKey("isBusiness")) {
                throw IllegalArgumentException("Required argument \"isBusiness\" is missing and does not have an android:defaultValue")
            }
            val isBusiness: Boolean = bundle.getBoolean("isBusiness")

            if (!bundle.containsKey("waitForPush")) {
                throw IllegalArgumentException("Required argument \"waitForPush\" is missing and does not have an android:defaultValue")
            }
            val waitForPush: Boolean = bundle.getBoolean("waitForPush")

            return EspagoFragmentArgs(
                isBusiness = isBusiness,
                waitForPush = waitForPush
            )
        }
    }
}
