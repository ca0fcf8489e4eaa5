/*
 * Carries the vehicle id and vehicle type given to ReservationConfirmFragment and rebuilds them
 * from an argument Bundle. fromBundle needs both keys with non-null values and throws
 * IllegalArgumentException otherwise, so any object it returns has both fields set.
 */
package eu.cyrotix.ui.reservation

import android.os.Bundle
import android.os.Parcelable

import eu.cyrotix.base.domain.model.VehicleType

import java.io.Serializable

data class ReservationConfirmFragmentArgs(
   val vehicleId: String,
   val vehicleType: VehicleType
) {

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): ReservationConfirmFragmentArgs {
         // Lets the Bundle unmarshal parcelable or serializable values whose classes come from
         // this app.
         bundle.classLoader = ReservationConfirmFragmentArgs::class.java.classLoader
         val __vehicleId: String?
         if (bundle.containsKey("vehicleId")) {
            __vehicleId = bundle.getString("vehicleId")
            if (__vehicleId == null) {
               throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
         }
         val __vehicleType: VehicleType?
         if (bundle.containsKey("vehicleType")) {
            // A runtime check on the class itself; any enum passes because Java enums are
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java) ||
               Serializable::class.java.isAssignableFrom(VehicleType::class.java)
            ) {
               // A stored value of another type throws ClassCastException here; a null passes the
               // cast and is rejected below.
               @Suppress("UNCHECKED_CAST")
               __vehicleType = bundle.get("vehicleType") as VehicleType?
            } else {
               throw UnsupportedOperationException(
                  VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
               )
            }
            if (__vehicleType == null) {
               throw IllegalArgumentException("Argument \"vehicleType\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"vehicleType\" is missing and does not have an android:defaultValue")
         }
         return ReservationConfirmFragmentArgs(__vehicleId, __vehicleType)
      }
   }
}
