/*
 * Declares rental actions as RxJava types: photo upload only signals completion, while the others
 * yield a value.
 */
package eu.cyrotix.base.domain.repository

import eu.cyrotix.base.domain.model.RentalDetails
import io.reactivex.Completable
import io.reactivex.Single

interface BaseRentalRepository {
    fun sendCarWashPhotos(photoFiles: List<String>): Completable
    fun getActiveRental(): Single<RentalDetails>
    /**
     * EndRentalUseCase treats the returned string as the command id whose status it then polls.
     */
    fun endRental(id: String, vehicleId: String): Single<String>
    fun unlockCar(): Single<String>
    fun lockCar(): Single<String>
    fun unlockBike(): Single<String>
    fun lockBike(): Single<String>
}
