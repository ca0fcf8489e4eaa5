/*
 * Follows one custom event through the marketing library. initLibrary registers the device, which
 * shows once PreferencesGateway holds a uuid, and eventCustom stores the event where
 * CustomEventsGateway reads it. A PeriodicSyncIntent broadcast then sends the stored events as one
 * batch and empties the store. The test finally reads the batch request that MarketingStandIn
 * recorded and checks its uuid and the event's details.
 */
package com.norrovio.lib

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.norrovio.db.CustomEventsGateway
import com.norrovio.lib.helper.PreferencesGateway
import com.norrovio.lib.periodic.PeriodicSyncIntent
import marketing.MarketingStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A custom event goes into the SDK's local queue and leaves it in a batch to the marketing stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmMonitorEventQueueTest {
    /**
     * JUnit creates a new test instance for each test, so this server starts before each test and
     * tearDown stops it after.
     */
    private val server = MarketingStandIn().start()

    @After
    fun tearDown() = server.stop()

    /**
     * Polls every 50 ms for up to ten seconds and idles the main looper, so work posted to it can
     * run.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun customEventIsQueuedThenSentAndRemoved() {
        val context = RuntimeEnvironment.getApplication()
        val monitor = AmMonitor.initLibrary(context)
        // The device registers itself with the stand-in first.
        waitFor { PreferencesGateway(context).amUuid != null }

        monitor.eventCustom("u_carsharing_rental_cancel", AmProperties().addProperty("fault", "x,y").addProperty("value", 25.99))
        val queue = CustomEventsGateway(context)
        waitFor { queue.allEvents.size == 1 }

        // Calls the receiver directly with an empty Intent instead of waiting for a scheduled
        // sync.
        PeriodicSyncIntent().onReceive(context, Intent())
        waitFor { queue.allEvents.isEmpty() }

        val batch = server.received.single { it.path == "/tracking/batchSyncCustomEvents.json" }
        val json = JSONObject(batch.params.getValue("data"))
        assertEquals(PreferencesGateway(context).amUuid, json.getString("uuid"))
        val event = json.getJSONArray("events").getJSONObject(0)
        assertEquals("u_carsharing_rental_cancel", event.getString("customEventType"))
        assertEquals("x,y", event.getJSONObject("details").getString("fault"))
        // The double 25.99 arrives in the details as the string "25.99".
        assertEquals("25.99", event.getJSONObject("details").getString("value"))
    }
}
