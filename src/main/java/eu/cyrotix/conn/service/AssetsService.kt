/*
 * Declares asset-api endpoints for document photos. One lists the photo categories still required
 * for a verification type, and the other uploads a photo as a converted request body.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.conn.data.requests.PhotoUploadRequest
import eu.cyrotix.domain.models.PhotoCategory

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface AssetsService {

    @GET("asset-api/mobile/photo/document/remaining-required")
    fun getRemainingDocuments(@Query("verificationType") verificationType: VerificationType): Single<List<PhotoCategory>>

    @PUT("asset-api/mobile/photo/document")
    fun putPhoto(@Body request: PhotoUploadRequest): Completable
}
