/*
 * Holds the three required arguments of the costs dialog and rebuilds them from a Bundle. It
 * checks startingCost, endingCost and isRent in that order and throws an IllegalArgumentException
 * naming the first key that is missing.
 */
package eu.cyrotix.ui.parking.costs

import android.os.Bundle

data class ParkingCostsDialogArgs(
    val startingCost: Long,
    val endingCost: Long,
    val isRent: Boolean
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingCostsDialogArgs {
            bundle.setClassLoader(ParkingCostsDialogArgs::class.java.classLoader)
            if (!bundle.containsKey("startingCost")) {
                throw IllegalArgumentException("Required argument \"startingCost\" is missing and does not have an android:defaultValue")
            } else {
                // The locals startingYear, endingYear and willComplete carry the startingCost,
                // endingCost and isRent values into the constructor in declaration order.
                val startingYear = bundle.getLong("startingCost")
                if (!bundle.containsKey("endingCost")) {
                    throw IllegalArgumentException("Required argument \"endingCost\" is missing and does not have an android:defaultValue")
                } else {
                    val endingYear = bundle.getLong("endingCost")
                    if (!bundle.containsKey("isRent")) {
                        throw IllegalArgumentException("Required argument \"isRent\" is missing and does not have an android:defaultValue")
                    } else {
                        val willComplete = bundle.getBoolean("isRent")
                        return ParkingCostsDialogArgs(
                            startingYear,
                            endingYear,
                            willComplete
                        )
                    }
                }
            }
        }
    }
}
