/*
 * Turns this screen's navigation Bundle into an immutable value by checking each key by hand.
 * vehicleId and vehicleType are required and must not be null. The other four fall back to the
 * constructor's defaults when their key is absent. Invalid input throws instead of giving partial
 * data.
 */
package eu.cyrotix.ui.valuationOffer

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.ui.data.Valuation
import java.io.Serializable

data class ValuationOfferFragmentArgs(
  val vehicleId: String,
  val vehicleType: VehicleType,
  val valuation: Valuation? = null,
  val reservationId: String? = null,
  val isRented: Boolean = false,
  val isReserved: Boolean = false,
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ValuationOfferFragmentArgs {
      // Set before any read so that app classes such as Valuation can be rebuilt from the bundle.
      bundle.setClassLoader(ValuationOfferFragmentArgs::class.java.classLoader)
      val __vehicleId : String?
      if (bundle.containsKey("vehicleId")) {
        __vehicleId = bundle.getString("vehicleId")
        // A key that holds null is rejected just like a missing key, but with a different message.
        if (__vehicleId == null) {
          throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
      }
      val __vehicleType : VehicleType?
      if (bundle.containsKey("vehicleType")) {
        // Enums are Serializable, so an enum VehicleType passes this check. A stored value of
        // another type then fails at the cast.
        if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java) ||
            Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
          __vehicleType = bundle.get("vehicleType") as VehicleType?
        } else {
          throw UnsupportedOperationException(VehicleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__vehicleType == null) {
          throw IllegalArgumentException("Argument \"vehicleType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicleType\" is missing and does not have an android:defaultValue")
      }
      val __valuation : Valuation?
      if (bundle.containsKey("valuation")) {
        if (Parcelable::class.java.isAssignableFrom(Valuation::class.java) ||
            Serializable::class.java.isAssignableFrom(Valuation::class.java)) {
          __valuation = bundle.get("valuation") as Valuation?
        } else {
          throw UnsupportedOperationException(Valuation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __valuation = null
      }
      val __reservationId : String?
      if (bundle.containsKey("reservationId")) {
        __reservationId = bundle.getString("reservationId")
      } else {
        __reservationId = null
      }
      // For example, a bundle with only vehicleId and vehicleType gives a null valuation, a null
      // reservationId and both flags false.
      val __isRented : Boolean
      if (bundle.containsKey("isRented")) {
        __isRented = bundle.getBoolean("isRented")
      } else {
        __isRented = false
      }
      val __isReserved : Boolean
      if (bundle.containsKey("isReserved")) {
        __isReserved = bundle.getBoolean("isReserved")
      } else {
        __isReserved = false
      }
      return ValuationOfferFragmentArgs(__vehicleId, __vehicleType, __valuation, __reservationId,
          __isRented, __isReserved)
    }
  }
}
