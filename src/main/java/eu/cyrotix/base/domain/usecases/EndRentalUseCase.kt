/*
 * Ends a rental and turns the car's asynchronous end command into a single Completable, with the
 * request, the polling timer and the result handler sharing emitter, pendingCommandId and
 * subscription. In endRental, mergeWith subscribes the create source first, so emitter is stored
 * before the request is sent and before any status result can arrive. The merged Completable
 * completes only when both the request and the emitter have completed, which means only after the
 * command reports DONE. An error from either source fails the merged Completable.
 */
package eu.cyrotix.base.domain.usecases

import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.model.CommandStatus
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.BaseRentalRepository
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EndRentalUseCase(
    val rentalRepository: BaseRentalRepository,
    val carsRepository: BaseCarsRepository
) {
    
    var subscription: Disposable? = null
    
    var emitter: CompletableEmitter? = null
    /**
     * Empty until startStatusPolling runs; a result whose commandId differs is never acted on.
     */
    var pendingCommandId: String = ""
    
    /**
     * Checks start 20 seconds after the call and repeat every 20 seconds. A fetch error calls this
     * method again, so the timer restarts with a fresh 20 second delay.
     */
    fun startStatusPolling(commandId: String, rentalId: String) {
        pendingCommandId = commandId
        subscription?.dispose()
        subscription = Observable.interval(
            20,
            20,
            TimeUnit.SECONDS,
            Schedulers.computation()
        )
            .timeInterval()
            .flatMapSingle { carsRepository.checkCarCommandResult(rentalId, commandId) }
            .subscribe({ onCarCommandResult(it) }, { startStatusPolling(commandId, rentalId) })
    }
    
    fun onCarCommandResult(commandResult: CarCommandResult) {
        // Results for another command id are ignored. Statuses other than DONE and FAILED leave
        // the current timer running instead of restarting it.
        if (commandResult.commandId == pendingCommandId) {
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
                else -> {}
            }
        }
    }

    /**
     * Asks the backend to end the rental, then polls the car's end command: completes on DONE,
     * fails with the failure conditions on FAILED (through [emitter]).
     */
    fun endRental(rentalId: String, vehicleId: String): Completable =
        Completable.create { emitter = it }
            .mergeWith(
                rentalRepository.endRental(rentalId, vehicleId)
                    .doOnSuccess { commandId -> startStatusPolling(commandId, vehicleId) }
                    .ignoreElement()
            )
}
