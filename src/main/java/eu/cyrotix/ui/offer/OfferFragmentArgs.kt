/*
 * Typed holder for the offer screen's navigation arguments, built from a Bundle by fromBundle.
 * vehicleId and vehicleType are required. When their keys are absent, valuation and reservationId
 * default to null and the two flags to false. toString, hashCode and equals are written out by
 * hand over all six fields in declaration order, so a new field must be added to each of them as
 * well as to fromBundle.
 */
package eu.cyrotix.ui.offer

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.ui.data.Valuation
import java.io.Serializable

data class OfferFragmentArgs(
    val vehicleId: String,
    val vehicleType: VehicleType,
    val valuation: Valuation? = null,
    val reservationId: String? = null,
    val isRented: Boolean = false,
    val isReserved: Boolean = false
) {
    /**
     * Triple quotes keep the text on one line; the output follows the usual data class format.
     */
    override fun toString() =
        """OfferFragmentArgs(vehicleId=$vehicleId, vehicleType=$vehicleType, valuation=$valuation, reservationId=$reservationId, isRented=$isRented, isReserved=$isReserved)"""

    /**
     * Uses the standard 31-multiplier hash, where null fields add 0 and flags add 1 or 0. With
     * every optional field at its default, the result is vehicleId.hashCode() * 31^5 +
     * vehicleType.hashCode() * 31^4, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = vehicleId.hashCode()
        result = 31 * result + vehicleType.hashCode()
        result = 31 * result + (valuation?.hashCode() ?: 0)
        result = 31 * result + (reservationId?.hashCode() ?: 0)
        result = 31 * result + (if (isRented) 1 else 0)
        result = 31 * result + (if (isReserved) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is test alone already rejects null, since it is false for a null value.
        if (other == null || other !is OfferFragmentArgs) return false
        if (this.vehicleId != other.vehicleId) return false
        if (this.vehicleType != other.vehicleType) return false
        if (this.valuation != other.valuation) return false
        if (this.reservationId != other.reservationId) return false
        if (this.isRented != other.isRented) return false
        if (this.isReserved != other.isReserved) return false
        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferFragmentArgs {
            // Set before any read so Parcelable or Serializable values are unmarshalled with the
            // class loader that loaded this class.
            bundle.classLoader = OfferFragmentArgs::class.java.classLoader
            val _vehicleId: String
            if (bundle.containsKey("vehicleId")) {
                // A present key holding null fails just as a missing key does, both with
                // IllegalArgumentException.
                val vehicleId = bundle.getString("vehicleId") ?: throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
                _vehicleId = vehicleId
            } else {
                throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
            }

            val _vehicleType: VehicleType
            if (bundle.containsKey("vehicleType")) {
                // Only the declared class is checked here. A stored value of another type makes
                // the cast below throw ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java) || Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                    val vehicleType = bundle.get("vehicleType") as VehicleType?
                    if (vehicleType == null) {
                        throw IllegalArgumentException("Argument \"vehicleType\" is marked as non-null but was passed a null value.")
                    }
                    _vehicleType = vehicleType
                } else {
                    throw UnsupportedOperationException(VehicleType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleType\" is missing and does not have an android:defaultValue")
            }

            val _valuation: Valuation?
            if (bundle.containsKey("valuation")) {
                // Unlike vehicleType, a key present with a null value is accepted and yields null.
                if (Parcelable::class.java.isAssignableFrom(Valuation::class.java) || Serializable::class.java.isAssignableFrom(Valuation::class.java)) {
                    _valuation = bundle.get("valuation") as Valuation?
                } else {
                    throw UnsupportedOperationException(Valuation::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _valuation = null
            }

            val _reservationId: String?
            if (bundle.containsKey("reservationId")) {
                // A present key holding null also yields null, the same as an absent key.
                _reservationId = bundle.getString("reservationId")
            } else {
                _reservationId = null
            }

            val _isRented: Boolean
            if (bundle.containsKey("isRented")) {
                // Bundle.getBoolean returns false when the stored value is not a Boolean, so a
                // wrong type reads as false.
                _isRented = bundle.getBoolean("isRented")
            } else {
                _isRented = false
            }

            val _isReserved: Boolean
            if (bundle.containsKey("isReserved")) {
                _isReserved = bundle.getBoolean("isReserved")
            } else {
                _isReserved = false
            }

            // Arguments are passed positionally, so their order must match the constructor's
            // parameter order.
            return OfferFragmentArgs(_vehicleId, _vehicleType, _valuation, _reservationId, _isRented, _isReserved)
        }
    }
}
