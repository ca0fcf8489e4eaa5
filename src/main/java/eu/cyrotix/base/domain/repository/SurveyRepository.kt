/*
 * Declares survey submissions as Completables and survey creation as a Single whose resulting
 * string may be null.
 */
package eu.cyrotix.base.domain.repository

import eu.cyrotix.base.domain.model.BikeFault
import eu.cyrotix.base.domain.model.PostRentalSurvey
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.base.domain.model.SurveyFault
import io.reactivex.Completable
import io.reactivex.Single

interface SurveyRepository {

    /**
     * Fault entries may be null here but not in submitBikeSurvey.
     */
    fun submitCancelSurvey(vehicleId: String, faults: List<RentalCancelFault?>): Completable
    fun submitBikeSurvey(vehicleId: String, faults: List<BikeFault>, reason: String): Completable
    fun submitSurvey(id: String, questionId2: List<SurveyFault>, responseId: List<String>): Completable
    fun createSurvey(id: String, rentalId: String): Single<String?>

    /**
     * Cancel faults and bike faults travel together with one optional photo byte array, unlike
     * submitPostRentalSurvey, which takes a list of photo strings.
     */
    fun submitSurveyWithPhotos(
            rentalId: String,
            faults: List<RentalCancelFault?>,
            photos: ByteArray?,
            faults2: List<BikeFault>,
            reason: String
    ): Completable

    fun submitPostRentalSurvey(survey: PostRentalSurvey, photos: List<String>): Completable
}
