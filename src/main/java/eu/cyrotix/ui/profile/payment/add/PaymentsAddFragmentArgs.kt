/*
 * Typed navigation arguments for the add-payments screen, built from a Bundle by fromBundle. All
 * five arguments are required: a missing key, or a null value for either String, throws
 * IllegalArgumentException and no default is used. PaymentsAddFragment reads them in onCreate to
 * fill its view model, and again in finishWithResult to find the popUpTo destination.
 */
package eu.cyrotix.ui.profile.payment.add

import android.os.Bundle

/**
 * @property popUpTo destination id popped back to when the screen is closed
 */
data class PaymentsAddFragmentArgs(
    val popUpTo: Int,
    val isBusiness: Boolean,
    val profileId: String,
    val defaultCardId: String,
    val canClearCards: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentsAddFragmentArgs {
            // The class loader is set before any read so that values unparcelled from the bundle
            // resolve against this app's classes.
            bundle.setClassLoader(PaymentsAddFragmentArgs::class.java.classLoader)
            val popUpTo: Int
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real 0.
            if (bundle.containsKey("popUpTo")) {
                popUpTo = bundle.getInt("popUpTo")
            } else {
                throw IllegalArgumentException("Required argument \"popUpTo\" is missing and does not have an android:defaultValue")
            }
            val isBusiness: Boolean
            if (bundle.containsKey("isBusiness")) {
                // getBoolean returns false for a missing key, so presence is checked before the
                // value is trusted.
                isBusiness = bundle.getBoolean("isBusiness")
            } else {
                throw IllegalArgumentException("Required argument \"isBusiness\" is missing and does not have an android:defaultValue")
            }
            val profileId: String?
            if (bundle.containsKey("profileId")) {
                // getString can return null even when the key exists; for example, a bundle
                // holding profileId mapped to null passes containsKey but throws here.
                profileId = bundle.getString("profileId")
                if (profileId == null) {
                    throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            val defaultCardId: String?
            if (bundle.containsKey("defaultCardId")) {
                // The same null check applies to defaultCardId, which becomes the screen's
                // initially selected card.
                defaultCardId = bundle.getString("defaultCardId")
                if (defaultCardId == null) {
                    throw IllegalArgumentException("Argument \"defaultCardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"defaultCardId\" is missing and does not have an android:defaultValue")
            }
            val canClearCards: Boolean
            if (bundle.containsKey("canClearCards")) {
                canClearCards = bundle.getBoolean("canClearCards")
            } else {
                throw IllegalArgumentException("Required argument \"canClearCards\" is missing and does not have an android:defaultValue")
            }
            // The constructor is positional, so the values must follow the declared property
            // order.
            return PaymentsAddFragmentArgs(
                popUpTo,
                isBusiness,
                profileId,
                defaultCardId,
                canClearCards
            )
        }
    }
}
