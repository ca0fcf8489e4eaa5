/*
 * Turns an Rx result into a cached marker icon for one vehicle. The two public constructors take
 * the same arguments and differ only in where the marker comes; that order sets mode, which
 * decides whether accept expects one Bitmap or a Pair of bitmaps. Either way the final bitmap
 * becomes a BitmapDescriptor passed to cacheMarkerIcon under the key from keyForVehicle.
 */
package h4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.base.ui.utils.BaseMapUtils

import io.reactivex.functions.Consumer

import kotlin.Pair

/**
 * mode is set only through the secondary constructors: 0 means a single bitmap, and any other
 * value means a pair to compose.
 */
class MarkerIconConsumer private constructor(
    private val mode: Int,
    private val utils: BaseMapUtils,
    private val context: Context,
    private val marker: Marker,
    private val vehicle: VehiclePosition
) : Consumer<Any> {

    // Receives a pair of bitmaps and draws the first one over the second one
    constructor(
        utils: BaseMapUtils,
        context: Context,
        marker: Marker,
        vehicle: VehiclePosition
    ) : this(1, utils, context, marker, vehicle)

    // Receives a single bitmap and uses it as the marker icon
    constructor(
        utils: BaseMapUtils,
        context: Context,
        vehicle: VehiclePosition,
        marker: Marker
    ) : this(0, utils, context, marker, vehicle)

    override fun accept(o: Any?) {
        when (mode) {
            0 -> {
                // An input of any other type, or null, throws a ClassCastException or
                // NullPointerException here.
                val bitmap = o as Bitmap
                utils.cacheMarkerIcon(
                    marker,
                    utils.keyForVehicle(
                        vehicle
                    ),
                    BitmapDescriptorFactory.fromBitmap(bitmap)
                )
            }
            else -> {
                val pair = o as Pair<*, *>
                val first = pair.first as Bitmap
                val second = pair.second as Bitmap

                // The result takes the first bitmap's size, so any part of the second bitmap
                // outside that area is clipped; ARGB_8888 is used when the first bitmap has no
                // config.
                val result = Bitmap.createBitmap(
                    first.width,
                    first.height,
                    first.config ?: Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(result)
                // The second bitmap is drawn first as the background, so the first one ends up on
                // top.
                canvas.drawBitmap(second, Matrix(), null)
                canvas.drawBitmap(first, 0f, 0f, null)

                utils.cacheMarkerIcon(
                    marker,
                    utils.keyForVehicle(
                        vehicle
                    ),
                    BitmapDescriptorFactory.fromBitmap(result)
                )
            }
        }
    }
}
