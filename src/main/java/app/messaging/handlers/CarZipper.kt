package app.messaging.handlers

import eu.cyrotix.base.domain.model.CarBoxFrame
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.CarMetamodel
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleMetamodel
import io.reactivex.functions.Function3

/**
 * Joins a car with its metamodel (a failed metamodels result is rethrown) and the box frame of
 * vehicleId.
 */
class CarZipper(private val vehicleId: String) :
    Function3<CarDetails, Result<List<VehicleMetamodel>>, List<CarBoxFrame>, Vehicle<*>> {

    override fun apply(car: CarDetails, metamodels: Result<List<VehicleMetamodel>>, frames: List<CarBoxFrame>): Vehicle<*> =
        car.apply {
            metaModel = metamodels.getOrThrow().filterIsInstance<CarMetamodel>().first { it.id == metamodelId }
            lastFrame = frames.find { it.carId == vehicleId }
        }
}
