package app.dorrinor

import eu.cyrotix.base.domain.model.CarBoxFrame
import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import io.reactivex.Single
import io.reactivex.functions.Function

class CarLockFunction(val unlock: Boolean, val useCase: CheckCarDoorUseCase,
                      val vehicleId:String): Function<Any, Any> {
    override fun apply(it: Any): Any {
        val unlock = unlock
        val that = useCase
        val vehicleId = vehicleId
        // A car without a frame counts as locked
        val carLocked = (it as List<CarBoxFrame>)
                .find { it.carId == vehicleId }
                ?.dradaFen ?: true

        // Only sends a command when the lock state differs from the requested one
        return if (carLocked && unlock) {
            that.rentalRepository.unlockCar()
        } else if (!carLocked && !unlock) {
            that.rentalRepository.lockCar()
        } else {
            // The empty id tells ActionConsumer kind 0 that no command was sent, so no polling
            // starts.
            Single.just("")
        }

    }
}
