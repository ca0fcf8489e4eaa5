package app.dorrinor

import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.usecases.GetVehiclesUseCase

import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Timed

class VehicleLoadFunction(
    private val useCase: GetVehiclesUseCase
) : Function<Timed<Long>, ObservableSource<List<Any?>>> {

    override fun apply(t: Timed<Long>): ObservableSource<List<Any?>> {
        // The session refresh must complete before vehicles are observed; the tick value is not
        // used.
        return useCase.loginRepository.refreshSession()
            .andThen(useCase.observeVehicles()
                .flatMapSingle { carDetails: List<Any?> ->
                    val zip1 = Single.just(carDetails)
                    // Only CarDetails entries supply ids for the frame request; other items pass
                    // through unchanged.
                    val cars = carDetails.filterIsInstance<CarDetails>()
                    // With no cars, the frame request is skipped and an empty list is zipped in.
                    val zip2 = if (cars.isEmpty()) {
                        Single.just(listOf<Any?>())
                    } else {
                        useCase.repository.getCarBoxFrames(cars.map { it.id })
                    }
                    // Result is the original list followed by the frames, e.g. 3 items and 2
                    // frames give 5.
                    Single.zip(zip1, zip2) { cars: List<Any?>, frames: List<Any?> ->
                        cars + frames
                    }
                }
            )
    }
}
