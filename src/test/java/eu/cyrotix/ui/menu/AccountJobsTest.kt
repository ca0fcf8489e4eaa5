/*
 * Drives logged-in users through the map, its menu and the login screens in Robolectric with a
 * paused looper, steering the server by flipping fields on the backend's client record (deleted,
 * subscriptionTo, legacy) and reading back migrated. The session tests log in, pass through
 * sessionEnds to mark the client deleted only after the map's first checks, then tap a menu entry
 * and follow the resulting error dialog back to the login screen. The migration test marks a
 * client legacy before logging in and follows its start screen through the agreements to home.
 */
package eu.cyrotix.ui.menu

import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import eu.cyrotix.domain.models.Client
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewMenuBinding
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import eu.cyrotix.ui.map.MapFragment
import eu.cyrotix.ui.registration.migration.start.MigrationStartFragment
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsFragment
import eu.cyrotix.ui.subscription.SubscriptionFragment
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.StandIns

// Jobs 5 (log out when the session ends) and 17b (migrate a legacy account) from the app's start, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountJobsTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own AppRobot, set up and
     * torn down around it.
     */
    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    /**
     * The map lives in the home screen's inner nav host, not the main one, so the lookup goes
     * through HomeFragment's child fragments.
     */
    private fun map(): MapFragment =
        app.screen<MapFragment>(app.screen<HomeFragment>().childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment)

    /**
     * The server ends the session of the user of [phone] once the map's first status check and balance read are done
     * (a balance read that fails has no error handler in the app: it would end the app).
     */
    private fun sessionEnds(phone: String) {
        // The registration status the map loads must read ACTIVE first, proving the status check
        // was answered while the session was still live.
        app.waitUntil(30) { map().userStatusViewModel.registrationStatusData.value?.status == Client.Status.ACTIVE }
        // A condition that never holds turns waitUntil into a plain two-second wait, giving the
        // balance read time to finish.
        app.waitUntil(2) { false }
        // From here on the server treats this user's session as ended.
        StandIns.backend.clients.getValue(phone).deleted = true
    }

    private fun menu(): ViewMenuBinding {
        val map = map()
        // Half a second of idle lets the opened menu lay out before its binding is read.
        map.binding.menuButton.performClick()
        app.idle(500)
        return map.binding.menuView!!.binding
    }

    @Test
    fun job5AnEndedSessionLogsOutFromTheErrorDialogToTheLoginScreen() {
        val phone = app.startLoggedIn()
        sessionEnds(phone)
        // With the session ended, tapping frame3 must bring up the error dialog carrying
        // error_logout.
        menu().frame3.performClick()
        val dialog = app.dialog()
        assertTrue(app.texts(dialog.window!!.decorView).contains(app.activity.getString(R.string.error_logout)))
        app.assertReadable("error-dialog")
        dialog.findViewById<android.view.View>(eu.cyrotix.base.ui.R.id.dialogErrorRetryBtn)!!.performClick()
        app.waitFor(R.id.loginFragment)
        // The push token was dropped (here no token: the flag that it was sent is cleared) and the log-in screen is all that stays.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(app.activity).getBoolean("PUSH_SENT", true))
        // No previous back stack entry means the login screen is the only destination left.
        assertEquals(null, app.navHost.navController.previousBackStackEntry)
    }

    @Test
    fun job5TheSessionErrorCannotBeWavedAwayItsCloseButtonLogsOutToo() {
        val phone = app.startLoggedIn()
        sessionEnds(phone)
        menu().frame3.performClick()
        val dialog = app.dialog()
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; only its
        // buttons act.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<android.view.View>(eu.cyrotix.base.ui.R.id.dialogErrorCloseBtn)!!.performClick()
        app.waitFor(R.id.loginFragment)
    }

    @Test
    fun job5AfterTheLogOutTheNextLogInSeesItsSubscription() {
        val phone = app.startLoggedIn()
        sessionEnds(phone)
        menu().frame3.performClick()
        app.dialog().findViewById<android.view.View>(eu.cyrotix.base.ui.R.id.dialogErrorRetryBtn)!!.performClick()
        app.waitFor(R.id.loginFragment)
        // The client is restored and given a subscription running 30 days from now, so the next
        // login has one to load.
        StandIns.backend.clients.getValue(phone).apply { deleted = false; subscriptionTo = Instant.now().plus(Duration.ofDays(30)) }
        // enterPhone takes the digits without the +48 prefix.
        app.enterPhone(phone.removePrefix("+48"))
        app.waitFor(R.id.loginPasswordFragment)
        app.screen<LoginPasswordFragment>().binding.passwordInput.setText(app.password)
        app.idle(1000)
        app.pushTokenSent()
        app.screen<LoginPasswordFragment>().binding.submitButton.performClick()
        app.waitFor(R.id.homeFragment)
        val home = app.screen<HomeFragment>()
        // The subscription page sits in the inner home nav host, so waitFor and screen are given
        // that host.
        home.binding.homeBottomNav.findViewById<android.view.View>(R.id.subscriptionFragment)!!.performClick()
        val host = home.childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment
        app.waitFor(R.id.subscriptionFragment, host)
        val page = app.screen<SubscriptionFragment>(host)
        assertTrue(app.waitUntil(30) { page.viewModel.subscription.value != null })
    }

    @Test
    fun job17bALegacyAccountIsMigratedFromItsStartScreenThroughTheAgreements() {
        val digits = app.newDigits()
        app.signUp("+48$digits", complete = true)
        val client = StandIns.backend.clients.getValue("+48$digits")
        // Set before logging in, the legacy flag makes login land on the migration start screen
        // instead of home.
        client.legacy = true
        app.logIn(digits, R.id.migrationStartFragment)
        app.screen<MigrationStartFragment>().binding.startButton.performClick()
        app.waitFor(R.id.registerAgreementsFragment)
        assertTrue(app.waitUntil(30) { client.migrated })
        val agreements = app.screen<RegisterAgreementsFragment>().binding
        // This wait is not asserted: a button still disabled after it ignores the click, and the
        // failure shows as home never appearing.
        app.waitUntil(30) { agreements.continueButton.isEnabled }
        agreements.continueButton.performClick()
        app.waitFor(R.id.homeFragment)
    }
}
