/*
 * Rebuilds the description step's arguments from a Bundle and requires both a code string and a
 * DeleteAccountReason. A missing key or a null value for either one throws
 * IllegalArgumentException naming that argument, so the caller gets both values or no object at
 * all.
 */
package eu.cyrotix.ui.deletion.reason.description

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.domain.models.DeleteAccountReason
import java.io.Serializable

data class DeleteReasonDescriptionFragmentArgs(
    val code: String,
    val reason: DeleteAccountReason,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteReasonDescriptionFragmentArgs {
            bundle.classLoader = DeleteReasonDescriptionFragmentArgs::class.java.classLoader
            return DeleteReasonDescriptionFragmentArgs(
                code = if (bundle.containsKey("code")) {
                    bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
                },
                reason = if (bundle.containsKey("reason")) {
                    // DeleteAccountReason is an enum, since the adapter calls values() on it, and
                    // every enum is Serializable. This check therefore passes, and the
                    // UnsupportedOperationException branch is never reached for this type.
                    if (Parcelable::class.java.isAssignableFrom(DeleteAccountReason::class.java) || Serializable::class.java.isAssignableFrom(
                            DeleteAccountReason::class.java
                        )
                    ) {
                        // If the stored value has another type, this cast fails with a
                        // ClassCastException instead of the IllegalArgumentException below.
                        bundle.get("reason") as DeleteAccountReason?
                            ?: throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(DeleteAccountReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
