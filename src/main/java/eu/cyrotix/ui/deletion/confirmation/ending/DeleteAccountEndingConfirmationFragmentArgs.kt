/*
 * Holds the three arguments of the final deletion screen and rebuilds them from a Bundle.
 * fromBundle checks code, then reason, then comment, and throws IllegalArgumentException at the
 * first key that is absent or stored as null. A returned instance therefore always has all three
 * values.
 */
package eu.cyrotix.ui.deletion.confirmation.ending

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.domain.models.DeleteAccountReason
import java.io.Serializable

data class DeleteAccountEndingConfirmationFragmentArgs(
  val code: String,
  val reason: DeleteAccountReason,
  val comment: String
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteAccountEndingConfirmationFragmentArgs {
      // The class loader is set so the bundle can unpack a Parcelable or Serializable reason.
      bundle.classLoader = DeleteAccountEndingConfirmationFragmentArgs::class.java.classLoader
      val code : String?
      if (bundle.containsKey("code")) {
        code = bundle.getString("code")
        if (code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      val reason : DeleteAccountReason?
      if (bundle.containsKey("reason")) {
        // The check is on the class, not on the stored value, so it gives the same answer on every
        // call. If DeleteAccountReason were neither Parcelable nor Serializable, every call with a
        // reason key would throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DeleteAccountReason::class.java) || Serializable::class.java.isAssignableFrom(DeleteAccountReason::class.java)) {
          // bundle.get returns Any?, and the nullable cast lets a stored null through to the null
          // check below.
          reason = bundle.get("reason") as DeleteAccountReason?
        } else {
          throw UnsupportedOperationException(DeleteAccountReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (reason == null) {
          throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
      }
      val comment : String?
      if (bundle.containsKey("comment")) {
        // An empty comment passes this check; only null or a missing key is rejected.
        comment = bundle.getString("comment")
        if (comment == null) {
          throw IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue")
      }
      return DeleteAccountEndingConfirmationFragmentArgs(code, reason, comment)
    }
  }
}
