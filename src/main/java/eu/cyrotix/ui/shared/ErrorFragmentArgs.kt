/*
 * Rebuilds the error screen's two required arguments from a Bundle, failing fast when either is
 * absent or null. fromBundle reads the string key first and the error type second, and only builds
 * the data class once both are present. Any missing or null value throws IllegalArgumentException,
 * so callers never get a partly filled instance.
 */
package eu.cyrotix.ui.shared

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.ui.data.ErrorType
import java.io.Serializable

data class ErrorFragmentArgs(
        val requestKey: String,
        val errorType: ErrorType)
{
        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
                        // The bundle's class loader must be able to resolve ErrorType's class
                        // before a Parcelable or Serializable value is read back out of it.
                        bundle.setClassLoader(ErrorFragmentArgs::class.java.classLoader)
                        val __requestKey : String?
                        if (bundle.containsKey("requestKey")) {
                                __requestKey = bundle.getString("requestKey")
                                if (__requestKey == null) {
                                        throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
                        }
                        val __errorType : ErrorType?
                        if (bundle.containsKey("errorType")) {
                                // This check depends only on the ErrorType class, not on the
                                // bundle, so for a given build it takes the same branch on every
                                // call.
                                if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java) ||
                                        Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
                                        // Bundle.get returns the stored object untyped; a value of
                                        // another type makes this cast throw ClassCastException
                                        // rather than return null.
                                        __errorType = bundle.get("errorType") as ErrorType?
                                }
                                else {
                                        throw UnsupportedOperationException(ErrorType::class.java.getName() +
                                                        " must implement Parcelable or Serializable or must be an" +
                                                        " Enum.")
                                }
                                if (__errorType == null) {
                                        throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
                        }
                        // Both locals are non-null here, because every other path above has
                        // already thrown.
                        return ErrorFragmentArgs(__requestKey, __errorType)
                }
        }
}
