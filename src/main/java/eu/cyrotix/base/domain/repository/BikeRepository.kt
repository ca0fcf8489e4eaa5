/*
 * Declares bike lookups and the bike command status check, each as an RxJava Single.
 */
package eu.cyrotix.base.domain.repository

import eu.cyrotix.base.domain.model.BikeCommandResult
import eu.cyrotix.base.domain.model.BikeDetails
import eu.cyrotix.base.domain.model.BikeMetamodel
import io.reactivex.Single

interface BikeRepository {
    /**
     * CheckCarDoorUseCase passes a vehicle id and then a command id, and it matches the result's
     * commandId against its pending command.
     */
    fun checkBikeCommandResult(id: String, id1: String): Single<BikeCommandResult>
    fun getBikeById(id: String): Single<BikeDetails>
    fun getBikeDetails(id: String): Single<BikeDetails>
    fun getBikesByCity(cityId: String): Single<List<BikeDetails>>
    fun getMetaModels(): Single<List<BikeMetamodel>>
}
