/*
 * Unpacks the dialog's navigation arguments from a Bundle and throws rather than return an object
 * without a car.
 */
package eu.cyrotix.ui.explainer

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.ui.data.VehicleParcelable
import java.io.Serializable

data class CarExplainerDialogArgs(
  val car: VehicleParcelable
) {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CarExplainerDialogArgs {
      // Sets the class loader so the bundle can unparcel the VehicleParcelable stored under "car".
      bundle.classLoader = CarExplainerDialogArgs::class.java.classLoader
      if (!bundle.containsKey("car")) {
        throw IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue")
      }
      // Checks the VehicleParcelable class itself, not the stored value, so it only throws if that
      // class is neither Parcelable nor Serializable.
      if (!Parcelable::class.java.isAssignableFrom(VehicleParcelable::class.java) &&
        !Serializable::class.java.isAssignableFrom(VehicleParcelable::class.java)
      ) {
        throw UnsupportedOperationException(
          VehicleParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      // A key that is present but maps to null is reported here, separately from the missing-key
      // case above.
      val car = bundle.get("car") as VehicleParcelable?
        ?: throw IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.")
      return CarExplainerDialogArgs(car)
    }
  }
}
