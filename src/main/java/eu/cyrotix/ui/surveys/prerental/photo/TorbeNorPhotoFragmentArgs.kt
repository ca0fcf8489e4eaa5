/*
 * Builds the photo screen's navigation arguments from a Bundle, checking each key in turn. The
 * fault type, the three string ids and the start date are required, and a missing one throws
 * IllegalArgumentException. otherDescription is optional and defaults to null. As a data class,
 * the result compares by value, so two parses of the same bundle are equal.
 */
package eu.cyrotix.ui.surveys.prerental.photo

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class TorbeNorPhotoFragmentArgs(
  val faultType: eu.cyrotix.base.domain.model.FaultType,
  val rentalId: String,
  val carId: String,
  val startedDate: Long,
  val surveyId: String,
  val otherDescription: String? = null
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorbeNorPhotoFragmentArgs {
      // The class loader is set first so that a Parcelable fault type can be unmarshalled with
      // this app's classes.
      bundle.classLoader = TorbeNorPhotoFragmentArgs::class.java.classLoader
      val __faultType : eu.cyrotix.base.domain.model.FaultType?
      if (bundle.containsKey("faultType")) {
        // Enums are Serializable, so an enum fault type passes this check. Only a type that is
        // neither Parcelable nor Serializable reaches the UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(eu.cyrotix.base.domain.model.FaultType::class.java) ||
            Serializable::class.java.isAssignableFrom(eu.cyrotix.base.domain.model.FaultType::class.java)) {
          __faultType = bundle.get("faultType") as eu.cyrotix.base.domain.model.FaultType?
        } else {
          throw UnsupportedOperationException(eu.cyrotix.base.domain.model.FaultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"faultType\" is missing and does not have an android:defaultValue")
      }
      // A present key that holds null still fails here, because the fault type is declared
      // non-null.
      if (__faultType == null) {
        throw IllegalArgumentException("Argument \"faultType\" is marked as non-null but was passed a null value.")
      }
      // Each string id follows the same pattern: a missing key and a key mapped to null both
      // throw, each with its own message.
      val __rentalId : String?
      if (bundle.containsKey("rentalId")) {
        __rentalId = bundle.getString("rentalId")
        if (__rentalId == null) {
          throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
      }
      val __carId : String?
      if (bundle.containsKey("carId")) {
        __carId = bundle.getString("carId")
        if (__carId == null) {
          throw IllegalArgumentException("Argument \"carId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carId\" is missing and does not have an android:defaultValue")
      }
      val __startedDate : Long
      if (bundle.containsKey("startedDate")) {
        // getLong yields a primitive, so no null check follows; a key that is present but holds a
        // non-long value reads as 0.
        __startedDate = bundle.getLong("startedDate")
      } else {
        throw IllegalArgumentException("Required argument \"startedDate\" is missing and does not have an android:defaultValue")
      }
      val __surveyId : String?
      if (bundle.containsKey("surveyId")) {
        __surveyId = bundle.getString("surveyId")
        if (__surveyId == null) {
          throw IllegalArgumentException("Argument \"surveyId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"surveyId\" is missing and does not have an android:defaultValue")
      }
      val __otherDescription : String?
      if (bundle.containsKey("otherDescription")) {
        __otherDescription = bundle.getString("otherDescription")
      } else {
        __otherDescription = null
      }
      // The parsed values are passed in constructor order, so the optional description comes last.
      return TorbeNorPhotoFragmentArgs(__faultType, __rentalId, __carId, __startedDate,
          __surveyId, __otherDescription)
    }
  }
}
