package eu.cyrotix.ui2

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import eu.cyrotix.ui.R
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import marketing.MarketingStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.StandIns
import translations.TranslationsStandIn
import java.io.File
import java.time.Duration

/**
 * The start: with the server stand-ins on 127.0.0.1, opens the app's launcher activity (from the
 * manifest) the way a first run does, lets the splash run, and expects the login screen. Prints the texts on screen and
 * writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {

    private val marketing = MarketingStandIn()
    private val translations = TranslationsStandIn()

    @Before
    fun startStandIns() {
        StandIns.start()
        marketing.start()
        translations.start()
        // The application has started Koin. EncryptedSharedPreferences and the AWS SDK's token
        // stores need the Android key store, which Robolectric lacks: for this test only, plain
        // preferences and tokens kept in memory.
        val app = RuntimeEnvironment.getApplication()
        loadKoinModules(module { single<SharedPreferences>(named("encryptedSP")) { app.getSharedPreferences("device_test", 0) } })
        GlobalContext.get().get<CognitoUserPool>().setPersistenceEnabled(false)
        GlobalContext.get().get<CognitoCachingCredentialsProvider>().setPersistenceEnabled(false)
    }

    @After
    fun tearDown() {
        stopKoin()
        translations.stop()
        marketing.stop()
        StandIns.stop()
    }

    @Test
    fun firstRunShowsSplashThenLogin() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get() as FragmentActivity
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment

        val seen = linkedSetOf<String>()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Robolectric lays views out but never draws a frame; the splash intro (a MotionLayout)
            // advances only when drawn, so each step draws the window once as a display would.
            activity.window.decorView.let { d -> if (d.width > 0) d.draw(Canvas(Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888))) }
            navHost.navController.currentDestination?.let { seen += context.resources.getResourceEntryName(it.id) }
            if (navHost.navController.currentDestination?.id == R.id.loginFragment) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val decor = activity.window.decorView
        println("Screens: " + seen.joinToString(" -> "))
        println("Texts on screen:")
        texts(decor).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${png.absolutePath}")

        assertEquals("splashFragment", seen.first())
        assertEquals(R.id.loginFragment, navHost.navController.currentDestination?.id)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
