package app.usecase.handlers

import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase

import io.reactivex.functions.Consumer

/**
 * [branch] 0 handles a new user status, any other value handles an error.
 */
class CheckUserStatusConsumer(
    private val useCase: CheckUserStatusUseCase,
    private val activeOnly: Boolean,
    private val branch: Int
) : Consumer<Any> {

    /**
     * If userStatusSubject is null, nothing is emitted, but currentStatus is still updated.
     */
    override fun accept(item: Any) {
        when (branch) {
            0 -> {
                val status = item as UserStatus
                // Set before onNext so that it already holds the status being emitted.
                useCase.currentStatus = status.status
                useCase.userStatusSubject?.onNext(status)
                // When waiting for an active client, the subject stays open until the status is ACTIVE
                if (activeOnly && status.status != Client.Status.ACTIVE) {
                    return
                }
                useCase.userStatusSubject?.onComplete()
            }
            else -> {
                // With activeOnly, the error is emitted and no onComplete follows.
                useCase.userStatusSubject?.onError(item as Throwable)
                if (activeOnly) {
                    return
                }
                useCase.userStatusSubject?.onComplete()
            }
        }
    }
}
