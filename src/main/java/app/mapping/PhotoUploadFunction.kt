/*
 * Turns an upstream value into a photo upload. The value is taken as a URI string, the stored
 * bytes are Base64-encoded, and a PhotoUploadRequest is passed to the repository's assetsService.
 */
package app.mapping

import android.util.Base64
import eu.cyrotix.conn.data.requests.PhotoUploadRequest
import eu.cyrotix.conn.repos.CustomerPhotoRepositoryImpl
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import io.reactivex.functions.Function

internal class PhotoUploadFunction(
        private val repository: CustomerPhotoRepositoryImpl,
        private val additionalType: PhotoAdditionalType?,
        private val data: ByteArray,
        private val category: PhotoCategory
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        // Any input that is not a String throws ClassCastException.
        val uri = t as String
        // NO_WRAP keeps the encoded text on one line, with no line breaks inserted.
        val encoded = Base64.encodeToString(data, Base64.NO_WRAP)
        val request = PhotoUploadRequest(additionalType, encoded, category, uri)
        return repository.assetsService.putPhoto(request)
    }
}
