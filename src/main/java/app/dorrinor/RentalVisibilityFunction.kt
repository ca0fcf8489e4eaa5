/*
 * Two steps of rental polling in one class. Kind 0 maps a timer tick to getActiveRental and
 * flat-maps its result through a new kind 1 instance. Kind 1 runs checkRental for a rental whose
 * status shouldBeVisible, and otherwise passes the rental on unchanged in a Single.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Timed

class RentalVisibilityFunction(val useCase: CheckActiveRentalUseCase, val kind: Int) : Function<Any, Any> {
    override fun apply(it: Any) = when (kind) {
        0 -> useCase.let { that ->
            it as Timed<*>
            that.rentalRepository.getActiveRental()
                    .flatMap(RentalVisibilityFunction(that, 1) as Function<Any, Single<Any>>)
        }
        else -> useCase.let { that ->
            it as RentalDetails
            if (it.status.shouldBeVisible()) {
                that.checkRental(it)
            } else {
                Single.just(it)
            }
        }
    }
}
