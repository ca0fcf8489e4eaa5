/*
 * Adds car box frame lookup, by car ids through its own service, to the shared cars repository,
 * which is built with the car service.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.base.conn.repository.BaseCarsRepositoryImpl
import eu.cyrotix.base.domain.model.CarBoxFrame
import eu.cyrotix.conn.service.CarBoxFramesService
import eu.cyrotix.conn.service.CarService
import io.reactivex.Single

class CarsRepositoryImpl(
    carService: CarService,
    private val carBoxFramesService: CarBoxFramesService
) :
    BaseCarsRepositoryImpl(carService) {
    override fun getCarBoxFrames(carIds: List<String>): Single<List<CarBoxFrame>> {
        return carBoxFramesService.getCarBoxFrames(carIds)
    }
}
