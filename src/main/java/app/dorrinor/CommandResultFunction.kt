/*
 * Turns each timed tick into a fresh command result query for the stored vehicle and command ids.
 * Kind 0 asks the bike repository and any other kind the cars repository; only the tick's type is
 * checked.
 */
package app.dorrinor

import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import io.reactivex.functions.Function
import io.reactivex.schedulers.Timed

class CommandResultFunction(val useCase: CheckCarDoorUseCase,
                            val vehicleId:String, val commandId:String, val kind: Int): Function<Any, Any> {
    override fun apply(it: Any): Any = when (kind) {
        0 -> {
            it as Timed<*>
            useCase.bikeRepository.checkBikeCommandResult(vehicleId, commandId)
        }
        else -> {
            it as Timed<*>
            useCase.carsRepository.checkCarCommandResult(vehicleId, commandId)
        }
    }
}
