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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.chat.ChatStandIn
import standins.chat.startChatStandIn

// Job 55 from the app's start: the map's menu, help, then the support chat against stubs/server/chat.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatJobsTest {

    private val app = AppRobot()
    private lateinit var chat: ChatStandIn
    private var phone = ""

    @Before
    fun setUp() {
        app.setUp()
        chat = startChatStandIn()
    }

    @After
    fun tearDown() {
        app.tearDown()
        chat.stop()
    }

    /** Logged in, from the map's menu to help and its chat section; returns the chat activity it starts. */
    private fun openChat(): ActivityController<ChatActivity> {
        phone = app.startLoggedIn()
        val home = app.screen<HomeFragment>()
        val map = home.childFragmentManager.findFragmentById(R.id.homeNavHost)!!.childFragmentManager.primaryNavigationFragment as MapFragment
        map.binding.menuView.binding.actionButton.performClick()
        app.waitFor(R.id.helpFragment)
        app.assertReadable("help-chat")
        app.screen<HelpFragment>().binding.secondSection.performClick()
        app.idle()
        return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup()
    }

    private fun shown(chatActivity: ChatActivity) = app.texts(chatActivity.findViewById<RecyclerView>(R.id.recycler)!!)

    private fun send(chatActivity: ChatActivity, text: String) {
        chatActivity.findViewById<EditText>(R.id.textInputEditText)!!.setText(text)
        app.idle()
        chatActivity.findViewById<View>(R.id.sendTextButton)!!.performClick()
    }

    @Test
    fun job55ChatSendsATextShowsTheAnswerAndLoadsTheTranscriptAgain() {
        val controller = openChat()
        val activity = controller.get()
        assertTrue(app.waitUntil(30) { chat.tokens.isNotEmpty() && chat.conversations.isNotEmpty() })
        // The open chat reports the user active; leaving it reports them inactive.
        assertTrue(app.waitUntil(30) { chat.statuses.lastOrNull() == "active" })
        send(activity, "Where is my car?")
        assertTrue(app.waitUntil(30) { shown(activity).contains("Where is my car?") })
        // The conversation is the chat user's own, and it names the app's user.
        val conversation = chat.conversations.keys.single()
        assertEquals(chat.users.keys.single(), conversation)
        assertTrue(app.waitUntil(10) { chat.metadata[conversation] != null })
        val metadata = chat.metadata.getValue(conversation)
        assertEquals(listOf("Anna", "Nowak", phone), listOf("firstName", "lastName", "phoneNumber").map { metadata[it].asString })
        assertTrue(chat.conversations.getValue(conversation).any { (it["payload"] as Map<*, *>)["value"] == "Where is my car?" })

        // The support agent answers: the message reaches the open chat through the subscription.
        chat.post(conversation, "agent-7", mapOf("__typename" to "Text", "value" to "At Dluga 1."))
        assertTrue(app.waitUntil(30) { shown(activity).contains("At Dluga 1.") })

        // Opened again, the chat loads the transcript from the service.
        controller.pause().stop().destroy()
        assertTrue(app.waitUntil(10) { chat.statuses.lastOrNull() == "Inactive" })
        val again = Robolectric.buildActivity(ChatActivity::class.java, controller.intent).setup().get()
        assertTrue(app.waitUntil(30) { shown(again).containsAll(listOf("Where is my car?", "At Dluga 1.")) })
        assertEquals(1, chat.conversations.size)
    }
}
