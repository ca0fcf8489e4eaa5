/*
 * Reads the required payment argument from a Bundle. The key must be present and must hold a
 * non-null TPayPayment, otherwise IllegalArgumentException is thrown.
 */
package eu.cyrotix.ui.tpay

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class TPayFragmentArgs(
    val payment: TPayPayment
) {
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): TPayFragmentArgs {
            bundle.classLoader = TPayFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("payment")) {
                throw IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue")
            }
            // TPayPayment implements Parcelable, so the first branch is taken. The nullable cast
            // lets a stored null reach the explicit null check, while a value of another type
            // throws ClassCastException.
            val payment : TPayPayment?
            if (Parcelable::class.java.isAssignableFrom(TPayPayment::class.java) ||
                    Serializable::class.java.isAssignableFrom(TPayPayment::class.java)) {
                payment = bundle.get("payment") as TPayPayment?
            } else {
                throw UnsupportedOperationException(TPayPayment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (payment == null) {
                throw IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.")
            }
            return TPayFragmentArgs(payment)
        }
    }
}
