/*
 * Holds the photo address and parking id of the photo screen; toBundle writes both strings under
 * their property names and fromBundle reads them back, so the keys must stay the same on both
 * sides.
 */
package eu.cyrotix.ui.parking.photo

import android.os.Bundle

/**
 * Navigation arguments of the destination, in the form the Safe Args plugin generates: every
 * argument is required.
 */
data class PhotoFragmentArgs(
    val url: String,
    val parkingId: String
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("parkingId", this.parkingId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its values, before any key
            // is read.
            bundle.classLoader = PhotoFragmentArgs::class.java.classLoader
            val __url: String = if (bundle.containsKey("url")) {
                bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // parkingId is checked as strictly as url: a bundle with only the photo address throws
            // here, even for a caller that reads only url.
            val __parkingId: String = if (bundle.containsKey("parkingId")) {
                bundle.getString("parkingId") ?: throw IllegalArgumentException("Argument \"parkingId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"parkingId\" is missing and does not have an android:defaultValue")
            }
            return PhotoFragmentArgs(__url, __parkingId)
        }
    }
}
