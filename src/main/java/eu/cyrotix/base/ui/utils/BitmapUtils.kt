/*
 * Encodes a bitmap as JPEG at quality 100 and returns the bytes held in memory.
 */
package eu.cyrotix.base.ui.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapUtils {
    fun compressToJpegBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return out.toByteArray()
    }
}
