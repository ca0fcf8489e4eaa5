/*
 * Flattens a domain vehicle into a Parcelable snapshot so it can be passed through Android
 * parcels. The secondary constructor copies the fields it needs from the vehicle. The car-only
 * bonuses default to false for vehicles that are not CarDetails. writeToParcel and CREATOR must
 * agree field for field, because a parcel is read back purely by position.
 */
package eu.cyrotix.base.ui.data

import android.os.Parcel
import android.os.Parcelable
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.Vehicle

data class VehicleParcelable(
    val id: String,
    val icon: String,
    var refuelingBonus: Boolean,
    var washingBonus: Boolean,
    val registrationNumber: String,
    val zoneIds: List<String>,
    val lat: Double,
    val lng: Double,
) : Parcelable {

    /**
     * Throws if lastPosition() is null, so only vehicles with a known position can be converted; a
     * missing image becomes an empty icon string.
     */
    constructor(vehicle: Vehicle<*>) : this(
        vehicle.id,
        vehicle.image() ?: "",
        (vehicle as? CarDetails)?.refuelingBonus ?: false,
        (vehicle as? CarDetails)?.washingBonus ?: false,
        vehicle.visibleIdentity,
        vehicle.zoneIds,
        vehicle.lastPosition()!!.latitude,
        vehicle.lastPosition()!!.longitude
    )

    override fun describeContents() = 0

    /**
     * The write order here is the wire format, so any field change must be mirrored in
     * createFromParcel in the same order. Booleans are stored as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(icon)
        out.writeInt(if (refuelingBonus) 1 else 0)
        out.writeInt(if (washingBonus) 1 else 0)
        out.writeString(registrationNumber)
        out.writeStringList(zoneIds)
        out.writeDouble(lat)
        out.writeDouble(lng)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleParcelable> =
            object : Parcelable.Creator<VehicleParcelable> {
                // Reads back in exactly the write order; any non-zero int becomes true, and the !!
                // calls assume the strings and list were written non-null.
                override fun createFromParcel(parcel: Parcel): VehicleParcelable {
                    return VehicleParcelable(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                    )
                }

                override fun newArray(size: Int): Array<VehicleParcelable?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
