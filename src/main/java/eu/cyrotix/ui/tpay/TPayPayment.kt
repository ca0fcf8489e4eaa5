/*
 * Carries the payment page URL through navigation as a Parcelable that writes and reads only that
 * string.
 */
package eu.cyrotix.ui.tpay

import android.os.Parcel
import android.os.Parcelable

data class TPayPayment(val url: String): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(url)

    companion object CREATOR : Parcelable.Creator<TPayPayment> {
        // The !! matches writeToParcel, which writes the non-null url.
        override fun createFromParcel(parcel: Parcel): TPayPayment = TPayPayment(parcel.readString()!!)

        override fun newArray(size: Int): Array<TPayPayment?> = arrayOfNulls(size)
    }
}
