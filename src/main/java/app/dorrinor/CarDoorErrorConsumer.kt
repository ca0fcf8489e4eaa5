/*
 * Restarts command status polling after an error. Both kind values take the same path: the item is
 * cast to Throwable and startStatusPolling runs with the stored command id, vehicle id and vehicle
 * type. A non-Throwable item throws ClassCastException.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import io.reactivex.functions.Consumer

class CarDoorErrorConsumer(val useCase: CheckCarDoorUseCase,
                           val commandId:String, val vehicleId:String,
                           val vehicleType: VehicleType, val kind: Int): Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                it as Throwable
                useCase.startStatusPolling(commandId, vehicleId, vehicleType)
            }
            else -> {
                it as Throwable
                useCase.startStatusPolling(commandId, vehicleId, vehicleType)
            }
        }
    }
}
