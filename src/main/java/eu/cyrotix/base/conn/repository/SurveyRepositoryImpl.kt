/*
 * Turns survey and cancellation data into calls on SurveysService and BaseRentalService. Surveys
 * that come with photos are sent as multipart requests: the fault list or survey object is
 * serialized to a JSON body by Gson, and each file path becomes a JPEG part named photos. The
 * remaining methods wrap their arguments in request objects and return the service's Completable
 * or Single unchanged.
 */
package eu.cyrotix.base.conn.repository

import com.google.gson.Gson

import eu.cyrotix.base.conn.data.requests.BikeFaultRequest
import eu.cyrotix.base.conn.data.requests.BikeRentalCancelRequest
import eu.cyrotix.base.conn.data.requests.RentalCancelRequest
import eu.cyrotix.base.conn.service.BaseRentalService
import eu.cyrotix.base.conn.service.SurveysService
import eu.cyrotix.base.domain.model.BikeFault
import eu.cyrotix.base.domain.model.PostRentalSurvey
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.base.domain.model.SurveyFault
import eu.cyrotix.base.domain.repository.SurveyRepository

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SurveyRepositoryImpl(private val surveysService: SurveysService, private val rentalService: BaseRentalService) : SurveyRepository {

    /**
     * Null reasons are dropped before the cancel request is built, and an empty list is still
     * sent.
     */
    override fun submitCancelSurvey(rentalId: String, reasons: List<RentalCancelFault?>): Completable {
        return rentalService.cancelRental(rentalId, RentalCancelRequest(reasons.filterNotNull()))
    }

    /**
     * OkHttp reads each file only when the request body is written, not here, so a path that does
     * not exist fails during the upload. Each part keeps the file's own name, so
     * "/data/x/img1.jpg" becomes a photos part with filename "img1.jpg".
     */
    override fun submitSurvey(surveyId: String, faults: List<SurveyFault>, files: List<String>): Completable {

        return surveysService.completeTorbeNor(surveyId, Gson().toJson(faults).toRequestBody("application/json".toMediaTypeOrNull()), files.map {
            File(it)
        }.map {
            MultipartBody.Part.createFormData("photos", it.name, it.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        })
    }

    /**
     * A missing parked-bike image becomes an empty byte array, so the request always carries a
     * value. Null reasons are filtered out in the same way as in submitCancelSurvey.
     */
    override fun submitSurveyWithPhotos(rentalId: String, reasons: List<RentalCancelFault?>, parkedBikeImage: ByteArray?, bikeFaults: List<BikeFault>, description: String): Completable {
        return surveysService.abortBikeRental(
                        BikeRentalCancelRequest(
                                rentalId,
                                reasons.filterNotNull(),
                                parkedBikeImage ?: ByteArray(0),
                                bikeFaults,
                                description
                        )
                )
    }

    /**
     * Uses the same multipart layout as submitSurvey, but the whole PostRentalSurvey object
     * becomes the JSON part and no survey id is passed.
     */
    override fun submitPostRentalSurvey(survey: PostRentalSurvey, files: List<String>): Completable {
        return surveysService.completePostRentalSurvey(
                Gson().toJson(survey).toRequestBody("application/json".toMediaTypeOrNull()),
                files.map {
                    File(it)
                }.map {
                    MultipartBody.Part.createFormData("photos", it.name, it.asRequestBody("image/jpeg".toMediaTypeOrNull()))
                }
        )
    }

    /**
     * The map passes each value through unchanged.
     */
    override fun createSurvey(rentalId: String, carId: String): Single<String?> =
            surveysService.getSurveyId(rentalId, carId).map { it }

    /**
     * Unlike submitSurveyWithPhotos, this sends only the faults and the description, with no
     * cancel reasons and no image.
     */
    override fun submitBikeSurvey(rentalId: String, bikeFaults: List<BikeFault>, description: String): Completable {
        return surveysService.reportBikeFaults(BikeFaultRequest(rentalId, bikeFaults, description))
    }
}
