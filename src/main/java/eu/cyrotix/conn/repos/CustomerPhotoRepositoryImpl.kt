package eu.cyrotix.conn.repos

import android.util.Base64
import eu.cyrotix.conn.data.requests.PhotoUploadRequest
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.conn.service.AssetsService
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import io.reactivex.Completable
import io.reactivex.Single

internal class CustomerPhotoRepositoryImpl constructor(
        val assetsService : AssetsService,
        val appCheckRepository: AppCheckRepository
) : CustomerPhotoRepository {


    /**
     * The upload waits for an app-check token. If getting the token fails, the Completable fails
     * and nothing is uploaded. type may be null.
     */
    override fun uploadPhoto( category : PhotoCategory, data: ByteArray, type: PhotoAdditionalType? ): Completable {
        return appCheckRepository.getAppCheckToken()
                .flatMapCompletable { uri ->
                    // NO_WRAP keeps the Base64 text on one line.
                    val encoded = Base64.encodeToString(data, Base64.NO_WRAP)
                    assetsService.putPhoto(PhotoUploadRequest(type, encoded, category, uri))
                }
    }

    override fun getRemainingDocuments( type : VerificationType ): Single<List<PhotoCategory>> {
        return assetsService.getRemainingDocuments( type )
    }
}
