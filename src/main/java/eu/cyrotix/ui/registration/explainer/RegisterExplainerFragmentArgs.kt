/*
 * Parses the explainer's required registrationStatus navigation argument from a Bundle, throwing
 * an exception instead of returning a default when the argument cannot be used.
 */
package eu.cyrotix.ui.registration.explainer

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.ui.data.RegistrationStatus
import java.io.Serializable

data class RegisterExplainerFragmentArgs(val registrationStatus: RegistrationStatus) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterExplainerFragmentArgs {
            bundle.classLoader = RegisterExplainerFragmentArgs::class.java.classLoader
            val __registrationStatus : RegistrationStatus?
            if (bundle.containsKey("registrationStatus")) {
                // The type check is on the RegistrationStatus class itself, not on the stored
                // value, so it gives the same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(RegistrationStatus::class.java) || Serializable::class.java.isAssignableFrom(RegistrationStatus::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __registrationStatus = bundle.get("registrationStatus") as RegistrationStatus?
                } else {
                    throw UnsupportedOperationException(RegistrationStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__registrationStatus == null) {
                    throw IllegalArgumentException("Argument \"registrationStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: an empty Bundle reaches here and throws, while a bundle holding a
                // non-null RegistrationStatus returns it wrapped.
                throw IllegalArgumentException("Required argument \"registrationStatus\" is missing and does not have an android:defaultValue")
            }
            return RegisterExplainerFragmentArgs(__registrationStatus)
        }
    }
}
