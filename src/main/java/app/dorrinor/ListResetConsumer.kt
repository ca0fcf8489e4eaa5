/*
 * Handles a successful cities emission for GetCitiesUseCase: it clears the attempt counter, pushes
 * the list to citiesSubject and sometimes restarts polling.
 */
package app.dorrinor

import eu.cyrotix.base.domain.usecases.GetCitiesUseCase
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ListResetConsumer(private val owner: GetCitiesUseCase, private val units: TimeUnit, private val period: Long, private val forced: Boolean, val repeat: Boolean) : Consumer<Any> {
    override fun accept(it: Any?) {
        (owner as GetCitiesUseCase).run {
            // Resetting here means the next failure's retry count starts from zero again.
            attempts = 0
            citiesSubject.onNext(it as List<Nothing>)
            // For example, MINUTES with period 5 restarts, but HOURS or period 1 restarts only if
            // forced or repeat is set.
            if ((units != TimeUnit.HOURS && period != 1L) || forced || repeat)
                startPolling()
        }
    }
}
