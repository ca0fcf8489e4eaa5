/*
 * Defines the payment requests for each kind of checkout as one sealed hierarchy, so that they can
 * travel inside a Parcel. Each subclass writes its fields in a fixed order in writeToParcel, and
 * its CREATOR reads them back in that same order. Enums are stored by their constant name and
 * restored with valueOf. Booleans are stored as the ints 1 or 0. Only the nullable fields are read
 * without !!, so a null in any other slot fails on reading.
 */
package eu.cyrotix.ui.profile.chooser

import android.os.Parcel
import android.os.Parcelable
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.domain.models.DebtType
import eu.cyrotix.domain.models.PaymentMethod

/**
 * Every subclass implements Parcelable by hand. Changing, adding or reordering a write in one
 * subclass needs the same change in that subclass's createFromParcel, or every later field is read
 * from the wrong slot.
 */
sealed class PaymentDetails : Parcelable {
    class Reservation(val profileId: String, val profileType: ProfileType, val paymentProfileId: String?) :
        PaymentDetails() {
        /**
         * Returns 0 because no file descriptors or other special objects are written.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                it.writeString(profileId)
                // The enum is stored as its name. On reading, valueOf throws
                // IllegalArgumentException if the name matches no ProfileType constant.
                it.writeString(profileType.name)
                // paymentProfileId may be null. writeString accepts null and readString gives it
                // back as null, which is why the reader takes it without !!.
                it.writeString(paymentProfileId)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Reservation> {
                override fun createFromParcel(source: Parcel): Reservation {
                    return source.let {
                        // Reads in write order: id, profile type name, then the nullable payment
                        // profile id. The !! throws a NullPointerException if a required string
                        // comes back null.
                        Reservation(it.readString()!!, ProfileType.valueOf(it.readString()!!), it.readString())
                    }
                }

                // Each slot starts as null, as the Parcelable.Creator contract allows.
                override fun newArray(size: Int): Array<Reservation?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Rental has the same fields and parcel layout as Reservation. It is a separate class so that
     * type checks can tell the two apart.
     */
    class Rental(val profileId: String, val profileType: ProfileType, val paymentProfileId: String?) :
        PaymentDetails() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                it.writeString(profileId)
                it.writeString(profileType.name)
                it.writeString(paymentProfileId)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Rental> {
                override fun createFromParcel(source: Parcel): Rental {
                    return source.let {
                        Rental(it.readString()!!, ProfileType.valueOf(it.readString()!!), it.readString())
                    }
                }

                override fun newArray(size: Int): Array<Rental?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds no payment profile id. Both strings are required and are read back with !!.
     */
    class TPayPrepaid(val profileId: String, val prepaidId: String) : PaymentDetails() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                it.writeString(profileId)
                it.writeString(prepaidId)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TPayPrepaid> {
                override fun createFromParcel(source: Parcel): TPayPrepaid {
                    return source.let {
                        TPayPrepaid(it.readString()!!, it.readString()!!)
                    }
                }

                override fun newArray(size: Int): Array<TPayPrepaid?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * All three strings are required here, unlike in Reservation and Rental, where the payment
     * profile id may be null.
     */
    class Prepaid(val profileId: String, val prepaidId: String, val paymentProfileId: String) : PaymentDetails() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                it.writeString(profileId)
                it.writeString(prepaidId)
                it.writeString(paymentProfileId)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Prepaid> {
                override fun createFromParcel(source: Parcel): Prepaid {
                    return source.let {
                        Prepaid(it.readString()!!, it.readString()!!, it.readString()!!)
                    }
                }

                override fun newArray(size: Int): Array<Prepaid?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Subscription(val profileId: String, val paymentProfileId: String, val recurring: Boolean) : PaymentDetails() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                it.writeString(profileId)
                it.writeString(paymentProfileId)
                // The Boolean goes out as an int. The reader treats any nonzero value as true, so
                // 1 gives true and 0 gives false.
                it.writeInt(if (recurring) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Subscription> {
                override fun createFromParcel(source: Parcel): Subscription {
                    return source.let {
                        Subscription(it.readString()!!, it.readString()!!, it.readInt() != 0)
                    }
                }

                override fun newArray(size: Int): Array<Subscription?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Parcel layout: float amount, int flag for unpaid, document id, nullable description, then
     * the DebtType name.
     */
    class Debt(
        val amount: Float,
        val unpaid: Boolean,
        val documentId: String,
        val description: String?,
        val debtType: DebtType
    ) : PaymentDetails() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                it.writeFloat(amount)
                it.writeInt(if (unpaid) 1 else 0)
                it.writeString(documentId)
                // description is the only nullable field of Debt, and it is read back without !!.
                it.writeString(description)
                it.writeString(debtType.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Debt> {
                override fun createFromParcel(source: Parcel): Debt {
                    return source.let {
                        // Kotlin evaluates arguments left to right, so the reads happen in the
                        // same order as the writes in writeToParcel.
                        Debt(
                            it.readFloat(),
                            it.readInt() != 0,
                            it.readString()!!,
                            it.readString(),
                            DebtType.valueOf(it.readString()!!)
                        )
                    }
                }

                override fun newArray(size: Int): Array<Debt?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Bundle(
        val versionId: String,
        val profileId: String,
        val paymentProfileId: String,
        val paymentMethod: PaymentMethod
    ) : PaymentDetails() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Uses apply instead of also, so the writes go straight to the receiver. The order of
            // the fields is the same as in the other subclasses.
            dest.apply {
                writeString(versionId)
                writeString(profileId)
                writeString(paymentProfileId)
                // The PaymentMethod is stored by name. valueOf on the reading side throws if the
                // name is unknown.
                writeString(paymentMethod.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Bundle> {
                override fun createFromParcel(source: Parcel): Bundle {
                    return source.let {
                        Bundle(
                            it.readString()!!,
                            it.readString()!!,
                            it.readString()!!,
                            PaymentMethod.valueOf(it.readString()!!)
                        )
                    }
                }

                // Each slot starts as null, as the Parcelable.Creator contract allows.
                override fun newArray(size: Int): Array<Bundle?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

}
