/*
 * Feeds results to an end-rental use case. Kind 0 treats the item as a Throwable and passes it to
 * the use case emitter's onError, which is skipped when emitter is null. Any other kind hands a
 * CarCommandResult to onCarCommandResult.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.usecases.EndRentalUseCase
import io.reactivex.functions.Consumer

class EndRentalConsumer(val useCase: EndRentalUseCase, val kind: Int): Consumer<Any> {
    override fun accept(it: Any?) {
        when (kind) {
            0 -> {
                useCase.let { that ->
                    it as Throwable
                    that.emitter?.onError(it)
                }
            }
            else -> {
                useCase.let { that ->
                    it as CarCommandResult
                    that.onCarCommandResult(it)
                }
            }
        }
    }

}
