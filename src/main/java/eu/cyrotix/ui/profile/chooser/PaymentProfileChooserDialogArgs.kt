/*
 * Holds the product and amount that open the payment profile chooser, and rebuilds them from a
 * Bundle in fromBundle. fromBundle throws when either key is absent or the product is null.
 * Equality, hash and text form all use both fields, so two instances with the same product and
 * amount compare equal.
 */
package eu.cyrotix.ui.profile.chooser

import android.os.Bundle
import android.os.Parcelable

import eu.cyrotix.ui.data.ProductToBuy

import java.io.Serializable

class PaymentProfileChooserDialogArgs(val product: ProductToBuy, val amount: Long) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentProfileChooserDialogArgs {
            // The class loader has to be set before any value is read, so that a Parcelable
            // product can be rebuilt from the bundle.
            bundle.setClassLoader(
                PaymentProfileChooserDialogArgs::class.java.classLoader
            )
            val __product: ProductToBuy?
            if (bundle.containsKey("product")) {
                // This is checked at runtime: a product type that is neither Parcelable nor
                // Serializable cannot be read from the bundle and fails here.
                if (Parcelable::class.java.isAssignableFrom(ProductToBuy::class.java) || Serializable::class.java.isAssignableFrom(
                        ProductToBuy::class.java
                    )
                ) {
                    __product = bundle["product"] as ProductToBuy?
                } else {
                    throw UnsupportedOperationException(ProductToBuy::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is also true for a key stored with a null value, so an explicit null
                // product reaches this separate error.
                if (__product == null) {
                    throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val __amount: Long
            if (bundle.containsKey("amount")) {
                __amount = bundle.getLong("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            return PaymentProfileChooserDialogArgs(__product, __amount)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentProfileChooserDialogArgs) return false
        if (product != other.product) return false
        return !(amount != other.amount)
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentProfileChooserDialogArgs(product=$product, amount=$amount)"
    }
}
