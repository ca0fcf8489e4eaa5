package eu.cyrotix.ui.rental

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.DialogTorbeNorBinding
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.StandIns

// Jobs 26-37 (a rental from its survey to its summary) from the app's start, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RentalJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    /** A complete user who rents [vehicleId] through the app's repository before the app starts; then logs in through the screens. */
    private fun startRenting(vehicleId: String, type: VehicleType = VehicleType.CAR, first: Int = R.id.torbeNorDialog): StandInSharing {
        val digits = app.newDigits()
        val phone = "+48$digits"
        app.signUp(phone, complete = true)
        app.await(app.get<LoginUseCase>().login(phone, app.password))
        app.await(app.get<AppCheckRepository>().activateAppCheck())
        val client = StandIns.backend.clients.values.first { it.phone == phone }
        val card = client.cards.first()["paymentProfileId"].asString
        app.await(app.get<RentalRepository>().startRental(vehicleId, type, null, client.id, ProfileType.PRIVATE, null, card))
        app.get<LoginRepository>().logout()
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("PUSH_SENT", true).commit()
        app.start()
        app.enterPhone(digits)
        app.waitFor(R.id.loginPasswordFragment)
        val binding = app.screen<LoginPasswordFragment>().binding
        binding.passwordInput.setText(app.password)
        app.idle(1000)
        binding.submitButton.performClick()
        app.waitFor(first)
        return StandInSharing(client)
    }

    class StandInSharing(val client: standins.BackendStandIn.Client) {
        val rental get() = client.sharings.last()
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Suppress("UNCHECKED_CAST")
    private fun <B : ViewDataBinding> bindingOf(dialog: Dialog): B =
        views(dialog.window!!.decorView).firstNotNullOf { it.getTag(R.id.dataBinding) } as B

    @Test
    fun job26PreRentalSurveySkippedCompletesTheSurvey() {
        val state = startRenting("car-1")
        val binding = bindingOf<DialogTorbeNorBinding>(app.dialog())
        println("PROBE texts=" + app.texts(binding.root))
        binding.primaryButton.performClick()
        app.waitUntil(30) { state.rental.surveyCompleted }
        assertTrue(state.rental.surveyCompleted)
        app.waitFor(R.id.homeFragment)
    }
}
