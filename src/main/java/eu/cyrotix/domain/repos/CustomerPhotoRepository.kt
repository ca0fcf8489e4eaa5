/*
 * Uploads photo bytes under a category with an optional additional type, and lists the photo
 * categories still outstanding for a verification type.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory

import io.reactivex.Completable
import io.reactivex.Single

interface CustomerPhotoRepository {
    fun uploadPhoto(
            photoCategory: PhotoCategory, photoData: ByteArray, additionalType: PhotoAdditionalType?
    ): Completable
    fun getRemainingDocuments(profileType: VerificationType): Single<List<PhotoCategory>>
}
