/*
 * Loads one vehicle by id and type as a single Single. For a car it zips the details, the first
 * metamodels emission and the box frames for that id through a CarZipper; for a bike it zips the
 * bike with the metamodels through VehicleZippers.BIKE.
 */
package eu.cyrotix.base.domain.usecases

import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.BikeRepository
import app.messaging.handlers.CarZipper
import handlers.VehicleZippers
import io.reactivex.Single

class GetVehicleUseCase(
    val carsRepository: BaseCarsRepository,
    val bikeRepository: BikeRepository,
    val getMetamodelsUseCase: GetMetamodelsUseCase,
) {

    fun fetchVehicle(vehicleId: String, vehicleType: VehicleType): Single<Vehicle<*>> {
        return when (vehicleType) {
            // Single.zip fails on the first error from any source, and firstOrError turns a
            // metamodels stream that completes without emitting into a NoSuchElementException.
            VehicleType.CAR -> Single.zip(
                carsRepository.getCarDetails(vehicleId),
                getMetamodelsUseCase.observeMetamodels().firstOrError(),
                carsRepository.getCarBoxFrames(listOf(vehicleId)),
                CarZipper(vehicleId)
            )
            VehicleType.BIKE -> Single.zip(
                bikeRepository.getBikeById(vehicleId),
                getMetamodelsUseCase.observeMetamodels().firstOrError(),
                VehicleZippers.BIKE
            )
        }
    }

}
