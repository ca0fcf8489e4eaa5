package app.usecase.handlers

import eu.cyrotix.base.domain.model.Tariffs
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.domain.usecases.GetOffersUseCase

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * [branch] 0 handles a failed offers request, any other value publishes the loaded tariffs.
 */
class GetOffersConsumer(
    private val useCase: GetOffersUseCase,
    private val branch: Int
) : Consumer<Any> {

    override fun accept(item: Any) {
        when(branch) {
            0 -> {
                val error = item as Throwable
                // Only the first failure is published, and never an HTTP 401
                if (useCase.retryCount == 0 && !useCase.offersSubject.hasThrowable() && (error as? TransportError)?.httpCode != 401) {
                    useCase.offersSubject.onNext(Result.failure(error))
                }

                // Counts every failure. Failures one to four poll with (15, SECONDS, 15); from the
                // fifth on, interval = 1.
                if (++useCase.retryCount < 5) {
                    useCase.startPolling(15, TimeUnit.SECONDS, 15)
                } else {
                    useCase.startPolling(interval = 1)
                }
            }
            else -> {
                // A success leaves retryCount unchanged.
                useCase.offersSubject.onNext(Result.success(item as Tariffs))
            }
        }
    }
}
