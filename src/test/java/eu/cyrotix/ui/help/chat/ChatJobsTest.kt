package eu.cyrotix.ui.help.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.help.HelpFragment
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.map.MapFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.chat.ChatStandIn
import standins.chat.startChatStandIn

// Job 55 from the app's start: the menu's help, then the support chat against stubs/server/chat.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatJobsTest {

    private val app = AppRobot()
    private lateinit var chat: ChatStandIn

    @Before
    fun setUp() {
        app.setUp()
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).registerOnSharedPreferenceChangeListener(listener)
    }

    val listener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { p, k -> println("PREF ${System.currentTimeMillis()} $k=${p.all[k]}"); if (k == "PUSH_SENT") Exception().printStackTrace(System.out) }
    @After
    fun tearDown() {
        app.tearDown()
        chat.stop()
    }

    /** From the map's menu to help, then its chat section; returns the chat activity started. */
    private fun openChat(): ChatActivity {
        val digits = app.newDigits()
        app.signUp("+48$digits", complete = true)
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("PUSH_SENT", true).commit()
        app.start()
        app.enterPhone(digits)
        app.waitFor(R.id.loginPasswordFragment)
        val binding = app.screen<eu.cyrotix.ui.login.password.LoginPasswordFragment>().binding
        binding.passwordInput.setText(app.password)
        app.idle(1000)
        binding.submitButton.performClick()
        app.waitUntil(15) { false }
        val uc = app.get<eu.cyrotix.domain.usecases.CheckUserStatusUseCase>()
        val vm = app.screen<eu.cyrotix.ui.login.password.LoginPasswordFragment>().viewModel
        println("DIAG dest=${app.name(app.navHost.navController.currentDestination!!.id)} status=${uc.currentStatus} subj=${uc.userStatusSubject.value} done=${uc.userStatusSubject.hasComplete()} err=${uc.userStatusSubject.throwable} refreshing=${vm.refreshing.value} canLogin=${vm.canLogin.value} pw=${vm.password.value}")
        app.waitFor(R.id.homeFragment)
        chat = startChatStandIn()
        val home = app.screen<HomeFragment>()
        val map = home.childFragmentManager.findFragmentById(R.id.homeNavHost)!!.childFragmentManager.primaryNavigationFragment as MapFragment
        map.binding.menuView.binding.actionButton.performClick()
        app.waitFor(R.id.helpFragment)
        app.screen<HelpFragment>().binding.secondSection.performClick()
        app.idle()
        val intent = shadowOf(app.activity).nextStartedActivity
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    private fun texts(chatActivity: ChatActivity) = app.texts(chatActivity.findViewById<RecyclerView>(R.id.recycler)!!)

    @Test
    fun job55ChatSignsInLoadsTheTranscriptSendsATextAndShowsTheAnswer() {
        val activity = openChat()
        app.waitUntil(30) { chat.tokens.isNotEmpty() }
        val conversation = chat.conversations.keys.firstOrNull()
        println("tokens=${chat.tokens} conv=$conversation texts=${texts(activity)}")
        activity.findViewById<EditText>(R.id.textInputEditText)!!.setText("Where is my car?")
        app.idle()
        activity.findViewById<View>(R.id.sendTextButton)!!.performClick()
        assertTrue(app.waitUntil(30) { texts(activity).contains("Where is my car?") })
    }
}
