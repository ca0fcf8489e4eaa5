/*
 * Defines the kinds of product a user can buy, each with hand-written Parcelable code so it can be
 * passed between Android components. Each subclass writes its fields in writeToParcel and reads
 * them back in the same order through its own CREATOR, which Android finds as a static field
 * because of @JvmField. Singleton kinds carry no data: they write one int marker, and their
 * creator reads it and returns the shared object. Class kinds carry ids as strings, and Debt
 * stores its enums by name.
 */
package eu.cyrotix.ui.data

import android.os.Parcel
import android.os.Parcelable
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.domain.models.DebtType

/**
 * A parcel holds no tag for the subclass, so the reader must already know the concrete class in
 * order to pick the matching CREATOR.
 */
sealed class ProductToBuy : Parcelable {
    class Prepaid(val prepaidId: String) : ProductToBuy() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(prepaidId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Prepaid> {
                override fun createFromParcel(parcel: Parcel): Prepaid {
                    // The !! throws if the parcel holds null at this position; writeToParcel never
                    // writes null here because prepaidId is non-null.
                    return Prepaid(parcel.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<Prepaid>(size)
            }
        }
    }

    object Subscription : ProductToBuy() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int has no meaning of its own; createFromParcel reads it back so that writes and
            // reads stay the same size.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                // Reading the marker keeps the parcel position in step with what writeToParcel
                // wrote; the value is discarded.
                parcel.readInt()
                // Returning the object itself keeps identity, so equality checks and when branches
                // on the singleton still match after unparceling.
                return Subscription
            }

            override fun newArray(size: Int) = arrayOfNulls<Subscription>(size)
        }
    }

    object Rental : ProductToBuy() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Rental> = object : Parcelable.Creator<Rental> {
            override fun createFromParcel(parcel: Parcel): Rental {
                parcel.readInt()
                return Rental
            }

            override fun newArray(size: Int) = arrayOfNulls<Rental>(size)
        }
    }

    object Reservation : ProductToBuy() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Reservation> = object : Parcelable.Creator<Reservation> {
            override fun createFromParcel(parcel: Parcel): Reservation {
                parcel.readInt()
                return Reservation
            }

            override fun newArray(size: Int) = arrayOfNulls<Reservation>(size)
        }
    }

    /**
     * Uses the same one-string layout as Prepaid, but it is a separate class with its own CREATOR.
     */
    class PrepaidOnlyTPay(val prepaidId: String) : ProductToBuy() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(prepaidId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PrepaidOnlyTPay> {
                override fun createFromParcel(parcel: Parcel): PrepaidOnlyTPay {
                    return PrepaidOnlyTPay(parcel.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<PrepaidOnlyTPay>(size)
            }
        }
    }

    class Debt(
        val documentNumber: String?,
        val documentType: DebtType,
        val documentId: String,
        val profileType: ProfileType,
        val profileId: String? = null
    ) : ProductToBuy() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order here must match the read order in createFromParcel; documentNumber
            // and profileId may be written as null.
            out.writeString(documentNumber)
            // Enums are stored by constant name, so renaming a DebtType or ProfileType constant
            // breaks parcels written under the old name.
            out.writeString(documentType.name)
            out.writeString(documentId)
            out.writeString(profileType.name)
            out.writeString(profileId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Debt> {
                override fun createFromParcel(parcel: Parcel): Debt {
                    // valueOf throws IllegalArgumentException for an unknown name, and the !!
                    // calls throw if a non-null field was read back as null.
                    return Debt(
                        documentNumber = parcel.readString(),
                        documentType = DebtType.valueOf(parcel.readString()!!),
                        documentId = parcel.readString()!!,
                        profileType = ProfileType.valueOf(parcel.readString()!!),
                        profileId = parcel.readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Debt>(size)
            }
        }
    }

    class Bundle(
        val versionId: String,
        val name: String,
    ) : ProductToBuy() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Both strings are non-null and are read back with !! in the same order: versionId
            // first, then name.
            out.writeString(versionId)
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Bundle> {
                override fun createFromParcel(parcel: Parcel): Bundle {
                    return Bundle(
                        versionId = parcel.readString()!!,
                        name = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Bundle>(size)
            }
        }
    }
}
