/*
 * Routes a command result to the use case with the stored vehicle id. Kind 0 expects a
 * BikeCommandResult for onBikeCommandResult, and any other kind expects a CarCommandResult for
 * onCarCommandResult; a mismatched item fails the cast.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.BikeCommandResult
import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import io.reactivex.functions.Consumer

class CarDoorResultConsumer(val useCase: CheckCarDoorUseCase, val vehicleId:String, val kind: Int): Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                it as BikeCommandResult
                useCase.onBikeCommandResult(it, vehicleId)
            }
            else -> {
                it as CarCommandResult
                useCase.onCarCommandResult(it, vehicleId)
            }
        }
    }
}
