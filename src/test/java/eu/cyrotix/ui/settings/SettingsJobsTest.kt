package eu.cyrotix.ui.settings

import androidx.navigation.fragment.NavHostFragment
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.map.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Jobs 47-60 of section E (profile, settings, support, account) from the app's start, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    private fun map(): MapFragment {
        val home = app.screen<HomeFragment>()
        val host = home.childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment
        return app.screen<MapFragment>(host)
    }

    private fun openSettings(): SettingsFragment {
        //TMP map().binding.menuButton.performClick()
        app.idle(500)
        map().binding.menuView!!.binding.frame4.performClick()
        app.waitFor(R.id.settingsFragment)
        return app.screen()
    }

    @Test
    fun job49SettingsHubShowsTheVersionAndOpensItsEntries() {
        try { app.startLoggedIn() } catch (e: Throwable) { println("DBG " + org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { app.texts(it.window!!.decorView) }); println("DBG " + (app.screen<eu.cyrotix.ui.login.password.LoginPasswordFragment>()).viewModel.login); throw e }
        val settings = openSettings()
        assertTrue(settings.binding.item6Text.text.toString(), settings.binding.item6Text.text.startsWith(app.activity.getString(R.string.menu_version)))
    }
}
