/*
 * Holds the dialog's one navigation argument, checkedAll, and reads it from the dialog's arguments
 * Bundle.
 */
package eu.cyrotix.ui.registration.userdata.agreements

import android.os.Bundle

data class RegisterAgreementsMarketingDialogArgs(
        @JvmField val checkedAll: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterAgreementsMarketingDialogArgs {
            bundle.setClassLoader(RegisterAgreementsMarketingDialogArgs::class.java.classLoader)
            // A missing key throws instead of quietly reading false, because getBoolean returns
            // false for absent keys.
            if (!bundle.containsKey("checkedAll")) {
                throw IllegalArgumentException("Required argument \"checkedAll\" is missing and does not have an android:defaultValue")
            }
            val checkedAll = bundle.getBoolean("checkedAll")
            return RegisterAgreementsMarketingDialogArgs(checkedAll)
        }
    }
}
