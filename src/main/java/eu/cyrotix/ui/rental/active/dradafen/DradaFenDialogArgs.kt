/*
 * Holds the vehicle id, lock flag and vehicle type a dialog is opened with, and rebuilds them from
 * a Bundle. parseBundle checks the keys in a fixed order (vehicleId, then lock, then vehicleType)
 * and throws at the first missing key or null value, so a caller sees only one error even when
 * several arguments are absent. fromBundle simply delegates to it. Equality, hashing and the
 * string form cover all three fields.
 */
package eu.cyrotix.ui.rental.active.dradafen

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.VehicleType
import java.io.Serializable

class DradaFenDialogArgs(
    val vehicleId: String,
    val lock: Boolean,
    val vehicleType: VehicleType
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DradaFenDialogArgs {
            return parseBundle(bundle)
        }

        @JvmStatic
        fun parseBundle(bundle: Bundle): DradaFenDialogArgs {
            // Sets the class loader before reading so that a parcelled VehicleType can be resolved
            // when the bundle unpacks its values.
            bundle.setClassLoader(DradaFenDialogArgs::class.java.classLoader)
            if (bundle.containsKey("vehicleId")) {
                val vehicleId = bundle.getString("vehicleId")
                if (vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
                }
                if (bundle.containsKey("lock")) {
                    // getBoolean returns false for an absent key, so the containsKey check above
                    // is what tells a missing flag apart from a false one.
                    val lock = bundle.getBoolean("lock")
                    if (bundle.containsKey("vehicleType")) {
                        // This depends only on the VehicleType class and not on the bundle. When
                        // neither interface applies, parsing stops with
                        // UnsupportedOperationException before the value is read.
                        if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java) ||
                            Serializable::class.java.isAssignableFrom(VehicleType::class.java)
                        ) {
                            // A stored null passes this nullable cast and is rejected just below.
                            // A value of another type throws ClassCastException here instead.
                            val vehicleType = bundle.get("vehicleType") as VehicleType?
                            if (vehicleType == null) {
                                throw IllegalArgumentException("Argument \"vehicleType\" is marked as non-null but was passed a null value.")
                            }
                            return DradaFenDialogArgs(vehicleId, lock, vehicleType)
                        } else {
                            throw UnsupportedOperationException(
                                VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"vehicleType\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"lock\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DradaFenDialogArgs

        if (vehicleId != other.vehicleId) return false
        if (lock != other.lock) return false
        if (vehicleType != other.vehicleType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vehicleId.hashCode()
        // The lock flag counts as 1 or 0. For example, with id hash h and type hash t, lock=true
        // gives (31*h + 1)*31 + t. This keeps the hash consistent with equals.
        result = 31 * result + (if (lock) 1 else 0)
        result = 31 * result + vehicleType.hashCode()
        return result
    }

    override fun toString(): String {
        return "DradaFenDialogArgs(vehicleId=$vehicleId, lock=$lock, vehicleType=$vehicleType)"
    }
}
