/*
 * Updates the vehicle zone view model's marker icon and then ends the refreshing state. Kind 0
 * expects a single Bitmap. Any other kind expects a Pair of avatar and marker bitmaps and
 * composites them into one icon.
 */
package app.zones

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import eu.cyrotix.ui.zones.ZonesForVehicleViewModel
import io.reactivex.functions.Consumer

class ZoneBitmapConsumer(
        private val viewModel: ZonesForVehicleViewModel,
        private val kind: Int
) : Consumer<Any> {
    override fun accept(any: Any) {
        when (kind) {
            0 -> {
                val bitmap = any as Bitmap
                viewModel.mutableMarkerIcon.value = BitmapDescriptorFactory.fromBitmap(bitmap)
                viewModel.refreshing.value = false
            }
            else -> {
                val (avatarBitmap, markerBitmap) = any as Pair<*, *>
                // The output takes the avatar's size and falls back to ARGB_8888 when the avatar
                // has no config. Any part of the marker outside that size is clipped.
                val mutableBitmap = Bitmap.createBitmap(
                        (avatarBitmap as Bitmap).width,
                        avatarBitmap.height,
                        avatarBitmap.config ?: Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(mutableBitmap)
                // The marker is drawn first at the origin with an identity matrix, then the avatar
                // is painted over it. Reversing these calls would hide the avatar.
                canvas.drawBitmap(markerBitmap as Bitmap, Matrix(), null)
                canvas.drawBitmap(avatarBitmap, 0f, 0f, null)

                viewModel.mutableMarkerIcon.value = BitmapDescriptorFactory.fromBitmap(mutableBitmap)
                viewModel.refreshing.value = false
            }
        }
    }
}
