/*
 * Turns BaseCarService responses into domain models: each method makes one service call and,
 * except for the command-result check, converts the service types with toModel inside the returned
 * Single.
 */
package eu.cyrotix.base.conn.repository

import eu.cyrotix.base.conn.service.BaseCarService
import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.CarMetamodel
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import io.reactivex.Single

/**
 * A repository controller for cars
 *
 * @property carsService an instance of [BaseCarService]
 */
abstract class BaseCarsRepositoryImpl(val carsService: BaseCarService) : BaseCarsRepository {

    override fun getCarMetamodels(forceRefresh: Boolean): Single<List<CarMetamodel>> {
        return carsService.getMetaModels().map { list -> list.map { it.toModel() } }
    }

    override fun getCarDetails(id: String): Single<CarDetails> {
        // The id is sent as a one-element list and only the first result is kept; an empty
        // response makes first() throw, and map turns that into an error on the Single.
        return (carsService.getCarById(listOf(id)).map { it.first() }.map { it.toModel() })
    }

    override fun checkCarCommandResult(
        carId: String,
        commandId: String
    ): Single<CarCommandResult> {
        return carsService.checkCarCommandResult(carId, commandId)
    }

    override fun getCarsByCity(cityId: String): Single<List<CarDetails>> {
        return (carsService.getCarsByCity(cityId).map { list -> list.map { it.toModel() } })
    }
}
