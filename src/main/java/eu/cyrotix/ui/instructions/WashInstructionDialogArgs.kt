/*
 * Reads the wash dialog's single required flag, canMakeReport, from an arguments Bundle.
 */
package eu.cyrotix.ui.instructions

import android.os.Bundle
import kotlin.jvm.JvmStatic

data class WashInstructionDialogArgs(
    val canMakeReport: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WashInstructionDialogArgs {
            bundle.classLoader = WashInstructionDialogArgs::class.java.classLoader
            val canMakeReport : Boolean
            // A missing key raises IllegalArgumentException instead of defaulting, since
            // getBoolean alone would quietly return false.
            if (bundle.containsKey("canMakeReport")) {
                canMakeReport = bundle.getBoolean("canMakeReport")
            } else {
                throw IllegalArgumentException("Required argument \"canMakeReport\" is missing and does not have an android:defaultValue")
            }
            return WashInstructionDialogArgs(canMakeReport)
        }
    }
}
