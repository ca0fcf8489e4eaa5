package app.usecase.handlers

import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase


import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleError
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleResumeNext

import java.util.Objects

/**
 * [branch] 0 reloads the client on each tick, 1 recovers from a failed client load,
 * 2 registers before passing the client on, any other value pairs the client with its registration step.
 */
class CheckUserStatusMapper(
    private val useCase: CheckUserStatusUseCase,
    private val branch: Int
) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(item: Any): Any {
        // Branch 0 builds a chain of new mappers: load client, recover, register, pair with step.
        when (branch) {
            0 -> {
                val single = useCase.customerRegistrationStepRepository.getClient()
                Objects.requireNonNull(single)
                // Only a CLIENT_0018 failure is recovered by branch 1; every other error reaches
                // the subscriber unchanged.
                val resumeNext = SingleResumeNext(single, CheckUserStatusMapper(useCase, 1) as Function<Throwable, Single<Client>>)
                val map = SingleFlatMap(resumeNext, CheckUserStatusMapper(useCase, 2) as Function<Client, Single<Client>>)
                val flatMap = SingleFlatMap(map, CheckUserStatusMapper(useCase, 3) as Function<Client, Single<Any>>)
                return flatMap
            }
            1 -> {
                val e = item as Throwable
                // CLIENT_0018 requires the check to run before the client can be loaded again
                val resumeNext = if (e is TransportError && e.errorCode == TransportError.ErrorCode.CLIENT_0018)
                    // The client is loaded a second time only after activateAppCheck completes; a
                    // failure of either call fails the chain.
                    useCase.appCheckRepository.activateAppCheck().andThen(useCase.customerRegistrationStepRepository.getClient()) else {
                    Objects.requireNonNull(e, "exception is null")
                    SingleError<Client>(Functions.justCallable(e))
                }
                return resumeNext
            }
            2 -> {
                val client = item as Client
                // The client is emitted only after token registration completes, so a registration
                // error fails the whole chain.
                val completable = useCase.pushRepository.updatePushToken(null)
                Objects.requireNonNull(client, "item is null")
                return completable.andThen(SingleJust(client))
            }
            else -> {
                val client = item as Client
                Objects.requireNonNull(client, "item is null")
                val just = SingleJust(client)
                val q = Single.zip(
                    just,
                    if (client.status != Client.Status.REGISTRATION_STARTED && client.status != Client.Status.VERIFICATION) Single.just(RegistrationStep.REGISTRATION_COMPLETED) else useCase.customerRegistrationStepRepository.getRegistrationStep(),
                    BiFunction { c: Client, step: RegistrationStep -> UserStatus(c, step) })
                return q
            }
        }
    }
}
