/*
 * Carries the vehicle argument for the zones screen and converts it to and from a Bundle under the
 * key "car". Both directions check at runtime whether VehicleParcelable implements Parcelable or
 * Serializable and use the matching Bundle call. fromBundle rejects a missing key and a null value
 * with IllegalArgumentException, and a type that is neither Parcelable nor Serializable with
 * UnsupportedOperationException.
 */
package eu.cyrotix.ui.zones

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.ui.data.VehicleParcelable
import java.io.Serializable

data class ZonesForVehicleFragmentArgs(
    val car: VehicleParcelable,
) {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VehicleParcelable::class.java)) {
            result.putParcelable("car", this.car as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleParcelable::class.java)) {
            result.putSerializable("car", this.car as Serializable)
        } else {
            throw UnsupportedOperationException(VehicleParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ZonesForVehicleFragmentArgs {
            // The bundle needs this class loader to unparcel the custom vehicle type.
            bundle.classLoader = ZonesForVehicleFragmentArgs::class.java.classLoader
            val __car : VehicleParcelable?
            if (bundle.containsKey("car")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleParcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(VehicleParcelable::class.java)) {
                    // bundle.get returns the value in whichever form toBundle stored it, and it is
                    // cast back to the vehicle type.
                    __car = bundle.get("car") as VehicleParcelable?
                    if (__car == null) {
                        throw IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(VehicleParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so an absent key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue")
            }
            return ZonesForVehicleFragmentArgs(__car)
        }
    }
}
