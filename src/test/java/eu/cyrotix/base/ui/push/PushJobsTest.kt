/*
 * Drives the app's push and link handling in a running app through AppRobot. Pushes are built as
 * RemoteMessage objects and handed straight to a BasePushService that Robolectric creates. Their
 * effects are read from the shadow NotificationManager, the broadcast intents, the open dialog or
 * the marketing server's recorded callbacks. Links reach the running activity as a new intent,
 * with the dynamic-link data serialized into an extra. Because the looper is paused, nothing
 * posted runs until app.idle or a wait step runs it.
 */
package eu.cyrotix.base.ui.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Bundle
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import com.norrovio.lib.AmMonitor
import com.norrovio.lib.helper.PreferencesGateway
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import marketing.MarketingStandIn
import standins.StandIns

// Jobs 57 (push token and pushes, through the app's FirebaseMessagingService) and 58 (links, as MainActivity receives them).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PushJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    /**
     * The message id is the count of data pairs. app.idle runs the work the service posted before
     * the caller checks the result.
     */
    private fun push(service: BasePushService, vararg data: Pair<String, String>) {
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.test").setMessageId("${data.size}").setData(data.toMap()).build())
        app.idle()
    }

    /**
     * Reads every notification posted so far through the shadow of the system NotificationManager.
     */
    private fun notifications() = shadowOf(app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** A link delivered to the running MainActivity, as the dynamic-links SDK hands it over in the intent. */
    private fun openLink(path: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://citydrive.example$path"))
        // Stored under the extra key that the dynamic-links library reads, so the app finds link
        // data just as it would with a real link.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, "https://citydrive.example$path", 0, 0L, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        // Delivered as onNewIntent to the activity that is already running; half a second of
        // idling then lets navigation finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, intent)
        app.idle(500)
    }

    @Test
    fun job57TheTokenIsRegisteredAndPushesReachTheMapOrTheNotificationBar() {
        // Robolectric installs no manifest providers: the manifest's startup provider (ProcessLifecycleOwner) is set up here.
        val context = RuntimeEnvironment.getApplication()
        // Describes InitializationProvider with the process-lifecycle initializer in its metadata.
        // It is registered with the package manager and then created, so ProcessLifecycleOwner can
        // tell foreground from background, which the later background push depends on.
        val startup = ProviderInfo().apply {
            name = InitializationProvider::class.java.name; packageName = context.packageName; authority = "${context.packageName}.androidx-startup"
            metaData = Bundle().apply { putString("androidx.lifecycle.ProcessLifecycleInitializer", "androidx.startup") }
        }
        shadowOf(context.packageManager).addOrUpdateProvider(startup)
        Robolectric.setupContentProvider(InitializationProvider::class.java, startup.authority)
        val phone = app.startLoggedIn()
        val service = Robolectric.buildService(BasePushService::class.java).create().get()

        // The token reaches the backend asynchronously, so waitUntil keeps checking the phone's
        // client record until it lists the token.
        service.onNewToken("fcm-token-57")
        assertTrue(app.waitUntil(30) { StandIns.backend.clients.getValue(phone).pushTokens.contains("fcm-token-57") })

        // In the foreground a push is broadcast in the app: the map shows its text, the bar stays empty.
        push(service, "NOTIFICATION_TOPIC" to "RESERVATION_START_FAILED", "TITLE" to "Reservation", "BODY" to "The car is not available.")
        assertTrue(app.texts(app.dialog().window!!.decorView).contains("The car is not available."))
        assertEquals(0, notifications().size)

        // In the background the same kind of push shows a system notification.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(app.activity); callActivityOnStop(app.activity) }
        // Pausing and stopping the only activity puts the process in the background for
        // ProcessLifecycleOwner. The idle lets that change be delivered before the next push.
        app.idle(1000)
        push(service, "NOTIFICATION_TOPIC" to "PREPAID_CHARGE_FAILED", "TITLE" to "Top-up", "BODY" to "The card was declined.")
        // single fails if the earlier foreground push had also posted a notification.
        val notification = notifications().single()
        assertEquals("CyrotixDefaultNotificationID", notification.channelId)
        assertEquals("Top-up", shadowOf(notification).contentTitle)

        // A marketing push (sender norrovio, a type) goes to the marketing SDK, which shows it too.
        push(service, "sender" to "norrovio", "type" to "N", "pushId" to "p1", "title" to "Spring offer", "msg" to "20% off",
            "url" to "https://citydrive.example", "cid" to "c1", "mid" to "m1")
        // any, not single, because the Top-up notification is still in the bar.
        assertTrue(notifications().any { shadowOf(it).contentTitle == "Spring offer" })
    }

    @Test
    fun job57TwoMarketingPushesBothStayInTheBar() {
        app.startLoggedIn()
        val service = Robolectric.buildService(BasePushService::class.java).create().get()
        for (n in 1..2) push(service, "sender" to "norrovio", "type" to "N", "pushId" to "p$n", "title" to "Offer $n", "msg" to "20% off",
            "url" to "https://citydrive.example", "cid" to "c1", "mid" to "m$n")
        // Two distinct titles in the set show that the second push did not replace the first
        // notification.
        assertEquals(setOf("Offer 1", "Offer 2"), notifications().map { shadowOf(it).contentTitle.toString() }.toSet())
    }

    @Test
    fun job57AMarketingPushIsReportedActedOnOnlyOnceTapped() {
        val marketing = MarketingStandIn().start()
        try {
            app.startLoggedIn()
            val context = RuntimeEnvironment.getApplication()
            AmMonitor.initLibrary(context)
            assertTrue(app.waitUntil(30) { PreferencesGateway(context).amUuid != null })
            push(Robolectric.buildService(BasePushService::class.java).create().get(), "sender" to "norrovio", "type" to "N", "pushId" to "p1",
                "title" to "Spring offer", "msg" to "20% off", "url" to "https://citydrive.example", "cid" to "c1", "mid" to "m1")
            // Each call re-reads, in arrival order, the callback parameter of every request sent
            // to the push callback path.
            val callbacks = { marketing.received.filter { it.path == "/tracking/pushCallback.json" }.map { it.params["callback"] } }
            assertTrue(app.waitUntil(30) { "DISPLAYED" in callbacks() })
            // Nobody has tapped it yet: no action is reported, until the tap.
            assertEquals(listOf("DISPLAYED"), callbacks())
            // Sending the content intent stands for the user's tap on the notification.
            notifications().single().contentIntent.send()
            assertTrue(app.waitUntil(30) { "ACTION_TAKEN" in callbacks() })
        } finally {
            marketing.stop()
        }
    }

    @Test
    fun job57AFailedBikeCommandIsBroadcastWithItsMessage() {
        app.startLoggedIn()
        val service = Robolectric.buildService(BasePushService::class.java).create().get()
        push(service, "NOTIFICATION_TOPIC" to "BIE_COMMAND_RESPONSE",
            "BODY" to """{"bikeId":"bike-1","bikeBoxCommand":"LOCK","commandId":"c1","status":"FAILED","failureConditionTypes":["GPS"]}""")
        // Takes the last broadcast with this action from the application's shadow; its BODY holds
        // the text the app put there.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == "BIE_COMMAND_RESPONSE" }
        // The GPS failure condition in the JSON body is replaced by the app's no-GPS rental
        // message.
        assertEquals(app.activity.getString(R.string.rental_error_no_gps_message), sent.getStringExtra("BODY"))
    }

    @Test
    fun job58LinksOpenTheirPagesOnceLoggedInOnly() {
        app.startLoggedIn()
        openLink("/subscriptions")
        val home = app.screen<HomeFragment>()
        // Waits until the nav host nested in HomeFragment reaches subscriptionFragment.
        app.waitFor(R.id.subscriptionFragment, home.childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment)
    }

    @Test
    fun job58LinksAreIgnoredOnTheLoginScreen() {
        app.start()
        openLink("/subscriptions")
        app.idle(1000)
        // After the idle the root nav controller still shows the login page, so the link had no
        // effect before login.
        assertEquals(R.id.loginFragment, app.navHost.navController.currentDestination?.id)
    }
}
