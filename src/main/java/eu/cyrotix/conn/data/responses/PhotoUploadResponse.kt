/*
 * Holds a photo's required category, plus an optional additional document type and creation time
 * string.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory

data class PhotoUploadResponse(
    var additionalIdentityDocumentType: PhotoAdditionalType?,
    var category: PhotoCategory,
    var creationTime: String?
)
