/*
 * Holds the two string navigation arguments of the tracking info screen and rebuilds them from a
 * Bundle. fromBundle needs both keys present with non-null values; a missing key and a key stored
 * as null each raise IllegalArgumentException with its own message.
 */
package eu.cyrotix.ui.tracking

import android.os.Bundle
import kotlin.jvm.JvmStatic

data class MobileTrackingInfoFragmentArgs(
    val agreementId: String,
    val description: String,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileTrackingInfoFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = MobileTrackingInfoFragmentArgs::class.java.classLoader
            return MobileTrackingInfoFragmentArgs(
                if (bundle.containsKey("agreementId")) {
                    // containsKey is true even when the stored value is null, so null is checked
                    // separately here.
                    bundle.getString("agreementId") ?: throw IllegalArgumentException("Argument \"agreementId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"agreementId\" is missing and does not have an android:defaultValue")
                },

                if (bundle.containsKey("description")) {
                    bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
