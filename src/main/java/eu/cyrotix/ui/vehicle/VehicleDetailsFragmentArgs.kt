/*
 * Holds the three navigation arguments of the vehicle details screen and rebuilds them from a
 * Bundle. fromBundle checks each key in a fixed order and throws IllegalArgumentException when a
 * key is absent, or when vehicleId or vehicleType holds null. The first failing check decides the
 * exception. VehicleDetailsFragment reads vehicleId and vehicleType from it in onCreate.
 */
package eu.cyrotix.ui.vehicle

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.VehicleType
import java.io.Serializable

data class VehicleDetailsFragmentArgs(
    val vehicleId: String,
    val vehicleType: VehicleType,
    val scrollToOffer: Boolean,
) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleDetailsFragmentArgs {
            // Uses this class's loader so that a Parcelable or Serializable vehicleType can be
            // unmarshalled with the app's own classes.
            bundle.setClassLoader(VehicleDetailsFragmentArgs::class.java.classLoader)
            val vehicleId: String
            if (!bundle.containsKey("vehicleId")) {
                throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
            } else {
                vehicleId = bundle.getString("vehicleId") ?: throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
            }

            val vehicleType: VehicleType
            if (!bundle.containsKey("vehicleType")) {
                throw IllegalArgumentException("Required argument \"vehicleType\" is missing and does not have an android:defaultValue")
            } else {
                // This checks the type itself, not the bundle value. If VehicleType were neither
                // Parcelable nor Serializable, any call with the key present would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java) || Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                    vehicleType = bundle.get("vehicleType") as VehicleType? ?: throw IllegalArgumentException("Argument \"vehicleType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            val scrollToOffer: Boolean
            if (!bundle.containsKey("scrollToOffer")) {
                throw IllegalArgumentException("Required argument \"scrollToOffer\" is missing and does not have an android:defaultValue")
            } else {
                // getBoolean cannot return null. A key that holds a non-boolean value reads as
                // false.
                scrollToOffer = bundle.getBoolean("scrollToOffer")
            }

            return VehicleDetailsFragmentArgs(vehicleId, vehicleType, scrollToOffer)
        }
    }
}
