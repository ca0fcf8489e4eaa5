/*
 * Routes a GetMetamodelsUseCase event by type: 0 treats it as an error and schedules a retry,
 * while any other value is a metamodel list emitted as a success on metamodelsSubject.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.Result

class MetamodelsConsumer(private val owner: GetMetamodelsUseCase, private val type: Int) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when (type) {
            //error
            0 -> (owner).run {
                // The failure is only emitted while the subject holds nothing yet, so an earlier
                // emission is never replaced by an error.
                if (metamodelsSubject.hasValue().not()) metamodelsSubject.onNext(Result.failure(it as Throwable))
                retryCount++
                //retry
                if (retryCount < 5) {
                    startPolling(15L, 15L, TimeUnit.SECONDS)
                } else {
                    startPolling(1L)
                }
            }
            //success
            else -> (owner).run {
                metamodelsSubject.onNext(Result.success(it as List<VehicleMetamodel>))
            }
        }
    }
}
