/*
 * Draws a vehicle bitmap over a square background drawable from iconRes and caches the composite
 * as the marker's icon under the vehicle's key.
 */
package h4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.base.ui.utils.BaseMapUtils

import io.reactivex.functions.Consumer

class VehicleOverlayIconConsumer(
    private val context: Context,
    private val iconRes: Int,
    private val utils: BaseMapUtils,
    private val marker: Marker,
    private val vehicle: VehiclePosition
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap?) {
        // The result is 20 px taller than the input and just as wide, so a 40x40 bitmap gives a
        // 40x60 result.
        val result = Bitmap.createBitmap(
            bitmap!!.width,
            bitmap.height + 20,
            bitmap.config ?: Bitmap.Config.ARGB_8888
        )

        val folder = Canvas(result)

        // The drawable is rasterised as a square with side height+20, for example 60x60 for a
        // 40x40 input, so its right part is clipped when it is wider than the result.
        val stop = ContextCompat
            .getDrawable(
                context,
                iconRes
            )
            ?.toBitmap(
                bitmap.height + 20,
                bitmap.height + 20,
                bitmap.config
            )

        // If the resource has no drawable, getDrawable yields null and this line throws a
        // NullPointerException.
        folder.drawBitmap(
            stop!!,
            0f,
            0f,
            null
        )

        // A 10 px offset centres the bitmap in the extra 20 px, leaving 10 px above and below.
        folder.drawBitmap(
            bitmap,
            0f,
            10f,
            null
        )

        utils.cacheMarkerIcon(
            marker,
            utils.keyForVehicle(
                vehicle
            ),
            BitmapDescriptorFactory.fromBitmap(result)
        )
    }

}
