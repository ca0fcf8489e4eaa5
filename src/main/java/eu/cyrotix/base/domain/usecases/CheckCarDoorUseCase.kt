/*
 * Waits for a lock or unlock command on a car or bike to finish by polling its status.
 * awaitCommandResult wraps CarDoorAction in a Completable. startStatusPolling records the command
 * id and queries the repository for that vehicle type every 20 seconds, with the first query also
 * after 20 seconds. The result handlers finish through emitter: DONE completes it, FAILED makes it
 * fail with the box command and failure conditions, and any other status restarts the poll. A
 * fetch error restarts polling with the same arguments.
 */
package eu.cyrotix.base.domain.usecases

import app.cardoor.CarDoorAction
import eu.cyrotix.base.domain.model.BikeCommandResult
import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.model.CommandStatus
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.BaseRentalRepository
import eu.cyrotix.base.domain.repository.BikeRepository
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CheckCarDoorUseCase(
    val rentalRepository: BaseRentalRepository,
    val carsRepository: BaseCarsRepository,
    val bikeRepository: BikeRepository
) {
    
    var subscription: Disposable? = null
    
    /**
     * While this is null, DONE and FAILED results still stop polling but reach no subscriber.
     */
    var emitter: CompletableEmitter? = null
    /**
     * Only results whose commandId equals this value are acted on; it is an empty string until the
     * first startStatusPolling call.
     */
    var pendingCommandId: String = ""
    
    fun awaitCommandResult(unlock: Boolean, vehicleId: String, vehicleType: VehicleType): Completable =
        Completable.create(CarDoorAction(this, vehicleType, unlock, vehicleId))
    
    fun startStatusPolling(commandId: String, vehicleId: String, vehicleType: VehicleType) {
        pendingCommandId = commandId
        // Disposing first keeps only one timer alive, because this method is re-entered on every
        // non-final status and on every fetch error, each time with a fresh 20 second delay.
        subscription?.dispose()
        // The when is used as a value, so it must cover every VehicleType case to compile.
        subscription = when (vehicleType) {
            VehicleType.BIKE -> Observable.interval(
                20,
                20,
                TimeUnit.SECONDS,
                Schedulers.computation()
            )
                .timeInterval()
                .flatMapSingle { bikeRepository.checkBikeCommandResult(vehicleId, commandId) }
                .subscribe(
                    { onBikeCommandResult(it, vehicleId) },
                    { startStatusPolling(commandId, vehicleId, vehicleType) }
                )
            VehicleType.CAR -> Observable.interval(
                20,
                20,
                TimeUnit.SECONDS,
                Schedulers.computation()
            )
                .timeInterval()
                .flatMapSingle { carsRepository.checkCarCommandResult(vehicleId, commandId) }
                .subscribe(
                    { onCarCommandResult(it, vehicleId) },
                    { startStatusPolling(commandId, vehicleId, vehicleType) }
                )
        }
    }
    
    fun onBikeCommandResult(commandResult: BikeCommandResult, vehicleId: String) {
        // A result for a different command, for example one replaced by a later startStatusPolling
        // call, is dropped and the current timer keeps running.
        if (commandResult.commandId == pendingCommandId) {
            when (commandResult.status) {
                CommandStatus.DONE -> {
                    subscription?.dispose()
                    emitter?.onComplete()
                }
                CommandStatus.FAILED -> {
                    subscription?.dispose()
                    // The error passed to onError carries the box command and failure condition types.
                    emitter?.onError(
                        ExceptionBase.BikeRentalEndError(
                            commandResult.bikeBoxCommand,
                            commandResult.failureConditionTypes
                        )
                    )
                }
                else -> startStatusPolling(pendingCommandId, vehicleId, VehicleType.BIKE)
            }
        }
    }
    
    fun onCarCommandResult(commandResult: CarCommandResult, vehicleId: String) {
        if (commandResult.commandId == pendingCommandId) {
            // The flow matches onBikeCommandResult, except that FAILED raises RentalEndError built
            // from the car box command.
            when (commandResult.status) {
                CommandStatus.DONE -> {
                    subscription?.dispose()
                    emitter?.onComplete()
                }
            
                CommandStatus.FAILED -> {
                    subscription?.dispose()
                    emitter?.onError(
                        ExceptionBase.RentalEndError(
                            commandResult.carBoxCommand,
                            commandResult.failureConditionTypes
                        )
                    )
                }
                else -> startStatusPolling(pendingCommandId, vehicleId, VehicleType.CAR)
            }
        }
    }
}
