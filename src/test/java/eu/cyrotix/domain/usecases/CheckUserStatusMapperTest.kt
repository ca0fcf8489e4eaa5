/*
 * Runs CheckUserStatusMapper over a CheckUserStatusUseCase built on three fakes, and records in
 * calls the order in which the fakes are subscribed or run. getClient hands out the queued Singles
 * one per call, so a test that queues two answers gets the second on a retry. The mapper is
 * applied to a zero Timed value and its result is blocked on, then the tests compare the
 * UserStatus and the order of calls.
 */
package eu.cyrotix.domain.usecases

import app.usecase.handlers.CheckUserStatusMapper
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.PushRepository
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Timed
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class CheckUserStatusMapperTest {

    /**
     * Every fake appends to this one list. A new test instance starts it empty.
     */
    private val calls = mutableListOf<String>()

    /**
     * removeAt(0) throws IndexOutOfBoundsException if the use case asks for the client more often
     * than answers were queued.
     */
    private fun useCase(clients: MutableList<Single<Client>>) = CheckUserStatusUseCase(
        object : CustomerRegistrationStepRepository {
            override fun getClient() = clients.removeAt(0).doOnSubscribe { calls += "client" }
            override fun getRegistrationStep() = Single.just(RegistrationStep.REGISTRATION_COMPLETED).doOnSubscribe { calls += "step" }
        },
        object : AppCheckRepository {
            override fun activateAppCheck() = Completable.fromAction { calls += "appCheck" }
            override fun scheduleAppCheck() = TODO()
            override fun getAppCheckToken() = TODO()
            override fun refreshAppCheck() = TODO()
            override fun resetAppCheck() = TODO()
            override fun getVerificationStep() = TODO()
            override fun getVersionsUpgrade() = TODO()
        },
        object : PushRepository {
            override fun updatePushToken(token: String?) = Completable.fromAction { calls += "push" }
            override fun deleteToken() = TODO()
        }
    )

    /**
     * blockingGet runs the whole chain on the test thread and rethrows any error it ends with.
     */
    @Suppress("UNCHECKED_CAST")
    private fun status(useCase: CheckUserStatusUseCase) =
        (CheckUserStatusMapper(useCase, 0).apply(Timed(0L, 0L, TimeUnit.SECONDS)) as Single<UserStatus>).blockingGet()

    @Test
    fun activeClientSkipsTheRegistrationStep() {
        val client = Client(Client.Status.ACTIVE, "a@b.c", false)
        val status = status(useCase(mutableListOf(Single.just(client))))
        assertEquals(UserStatus(client, RegistrationStep.REGISTRATION_COMPLETED), status)
        // An active client gets REGISTRATION_COMPLETED without getRegistrationStep ever being
        // subscribed, and the push token update follows the client load.
        assertEquals(listOf("client", "push"), calls)
    }

    @Test
    fun client0018RunsTheAppCheckAndLoadsAgain() {
        val client = Client(Client.Status.VERIFICATION, null, false)
        val clients = mutableListOf(
            Single.error<Client>(TransportError(errorCode = TransportError.ErrorCode.CLIENT_0018)),
            Single.just(client)
        )
        val status = status(useCase(clients))
        assertEquals(client, status.client)
        // After CLIENT_0018 the app check is activated before the second client load. This time
        // the client is not active, so the step is loaded after the push update.
        assertEquals(listOf("client", "appCheck", "client", "push", "step"), calls)
    }
}
