package eu.cyrotix.conn.repos

import app.mapping.PhotoUploadFunction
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
     * and PhotoUploadFunction never runs. type may be null.
     */
    override fun uploadPhoto( category : PhotoCategory, data: ByteArray, type: PhotoAdditionalType? ): Completable {
        return appCheckRepository.appCheckToken
                .flatMapCompletable( PhotoUploadFunction( this, type, data, category ) )
    }

    override fun getRemainingDocuments( type : VerificationType ): Single<List<PhotoCategory>> {
        return assetsService.getRemainingDocuments( type )
    }
}
