/*
 * Declares car lookups, each returning an RxJava Single, including the command status that the
 * door and end-rental use cases poll.
 */
package eu.cyrotix.base.domain.repository

import eu.cyrotix.base.domain.model.CarBoxFrame
import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.CarMetamodel
import io.reactivex.Single

interface BaseCarsRepository {
    fun getCarMetamodels(ignoreCache: Boolean): Single<List<CarMetamodel>>
    fun getCarBoxFrames(ids: List<String>): Single<List<CarBoxFrame>>
    fun getCarDetails(id: String): Single<CarDetails>
    fun getCarsByCity(cityId: String): Single<List<CarDetails>>
    /**
     * Callers here pass an id first and a command id second, then compare the result's commandId
     * with the command they await.
     */
    fun checkCarCommandResult(id: String, id1: String): Single<CarCommandResult>
}
