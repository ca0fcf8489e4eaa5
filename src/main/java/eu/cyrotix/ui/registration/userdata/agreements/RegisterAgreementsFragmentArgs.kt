/*
 * Holds the screen's one navigation argument, proceedMigration, and reads it from the fragment's
 * arguments Bundle.
 */
package eu.cyrotix.ui.registration.userdata.agreements

import android.os.Bundle

data class RegisterAgreementsFragmentArgs(
    @JvmField val proceedMigration: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterAgreementsFragmentArgs {
            bundle.setClassLoader(RegisterAgreementsFragmentArgs::class.java.classLoader)
            // A missing key throws instead of quietly reading false, because getBoolean returns
            // false for absent keys.
            if (!bundle.containsKey("proceedMigration")) {
                throw IllegalArgumentException("Required argument \"proceedMigration\" is missing and does not have an android:defaultValue")
            }
            val proceedMigration = bundle.getBoolean("proceedMigration")
            return RegisterAgreementsFragmentArgs(proceedMigration)
        }
    }
}
