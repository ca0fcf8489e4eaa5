/*
 * Handles a successful metamodels or offers load: it wraps the value in Result.success, emits it
 * on the owner's subject, resets retryCount and may restart polling.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.Tariffs
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.domain.usecases.GetOffersUseCase
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.Result

class ResettingResultConsumer private constructor(private val type: Int, private val owner: Any, private val units: TimeUnit, private val period: Long) : Consumer<Any> {
    constructor(owner: GetMetamodelsUseCase, units: TimeUnit, period: Long) : this(0, owner, units, period)
    constructor(owner: GetOffersUseCase, units: TimeUnit, period: Long) : this(1, owner, units, period)

    override fun accept(it: Any?) {
        when (type) {
            //GetMetamodelsUseCase
            0 -> (owner as GetMetamodelsUseCase).run {
                // Resetting first means the next error in MetamodelsConsumer again gets the
                // 15-second retry schedule.
                retryCount = 0
                metamodelsSubject.onNext(Result.success(it as List<VehicleMetamodel>))
                // Polling restarts only when the units are not hours and the period is not 1. For
                // example, SECONDS with 15 restarts, while HOURS or period 1 does not.
                if (units != TimeUnit.HOURS && period != 1L) {
                    startPolling(1L)

                }
            }
            //GetOffersUseCase
            else -> (owner as GetOffersUseCase).run {
                offersSubject.onNext(Result.success(it as Tariffs))
                // Here the counter is reset after emitting, the reverse of the metamodels case.
                retryCount = 0
                if (units != TimeUnit.HOURS && period != 1L) startPolling(interval = 1L)
            }
        }
    }
}
