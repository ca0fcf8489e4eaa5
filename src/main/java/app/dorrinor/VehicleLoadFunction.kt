/*
 * Builds the vehicle stream for each polling tick: refresh the login token, then observe vehicles
 * and attach each car's box frame before passing the list on. The Timed tick value is not read;
 * only its arrival triggers a reload.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.CarBoxFrame
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.usecases.GetVehiclesUseCase

import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Timed

class VehicleLoadFunction(
    private val useCase: GetVehiclesUseCase
) : Function<Timed<Long>, ObservableSource<List<Vehicle<*>>>> {

    override fun apply(t: Timed<Long>): ObservableSource<List<Vehicle<*>>> {
        // andThen subscribes to observeVehicles only after refreshToken completes, so a failed
        // refresh ends this tick's stream with that error.
        return useCase.loginRepository.refreshToken()
            .andThen(useCase.observeVehicles()
                .flatMapSingle { vehicles: List<Vehicle<*>> ->
                    val cars = vehicles.filterIsInstance<CarDetails>()
                    // With no cars the repository is not called and an empty frame list is used,
                    // so zip still emits the unchanged vehicle list.
                    val frames = if (cars.isEmpty()) {
                        Single.just(listOf<CarBoxFrame>())
                    } else {
                        useCase.repository.getCarBoxFrames(cars.map { it.id })
                    }
                    // Each car gets the first frame with its carId; cars left without a frame are
                    // dropped, while other vehicles are kept.
                    Single.zip(Single.just(vehicles), frames) { list: List<Vehicle<*>>, carFrames: List<CarBoxFrame> ->
                        list.onEach { vehicle ->
                            if (vehicle is CarDetails) vehicle.lastFrame = carFrames.find { it.carId == vehicle.id }
                        }.filterNot { it is CarDetails && it.lastFrame == null }
                    }
                }
            )
    }
}
