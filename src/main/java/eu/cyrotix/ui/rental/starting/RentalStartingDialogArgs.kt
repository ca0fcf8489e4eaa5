/*
 * Turns the dialog's argument Bundle into a typed holder for the required vehicleType value. It
 * throws when the key is absent, the stored value is null, or VehicleType is neither Parcelable
 * nor Serializable.
 */
package eu.cyrotix.ui.rental.starting

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.VehicleType
import java.io.Serializable

data class RentalStartingDialogArgs(val vehicleType: VehicleType) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RentalStartingDialogArgs {
            // The class loader is set so that Parcelable or Serializable values can be
            // unmarshalled with this module's classes.
            bundle.setClassLoader(RentalStartingDialogArgs::class.java.classLoader)
            if (bundle.containsKey("vehicleType").not()) {
                throw IllegalArgumentException("Required argument \"vehicleType\" is missing and does not have an android:defaultValue")
            }
            val vehicleType: VehicleType?
            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java) || Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                // The cast is nullable, so a stored null reaches the explicit check below; a value
                // of another type throws ClassCastException instead.
                vehicleType = bundle.get("vehicleType") as VehicleType?
                if (vehicleType == null) {
                    throw IllegalArgumentException("Argument \"vehicleType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return RentalStartingDialogArgs(vehicleType)
        }
    }
}
