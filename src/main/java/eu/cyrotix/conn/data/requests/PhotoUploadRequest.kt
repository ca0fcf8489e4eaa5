/*
 * Uploads one photo as Base64 text with its category, linked device and optional document type.
 */
package eu.cyrotix.conn.data.requests

import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory

data class PhotoUploadRequest(
    val additionalIdentityDocumentType: PhotoAdditionalType?,
    val base64ImageData: String,
    val category: PhotoCategory,
    val linkedDeviceId: String,
)
