/*
 * A typed holder for this screen's single required String argument, "code", which fromBundle reads
 * from a Bundle.
 */
package eu.cyrotix.ui.deletion.confirmation

import android.os.Bundle

data class DeleteAccountConfirmationFragmentArgs(
    val code: String
) {
    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): DeleteAccountConfirmationFragmentArgs {
            bundle.classLoader = DeleteAccountConfirmationFragmentArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, each with its
            // own message.
            if (!bundle.containsKey("code"))
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")

            val code = bundle.getString("code")
                ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")

            return DeleteAccountConfirmationFragmentArgs(code)
        }
    }
}
