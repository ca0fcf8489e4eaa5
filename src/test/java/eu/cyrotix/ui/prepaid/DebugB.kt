package eu.cyrotix.ui.prepaid

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.push.BasePushService
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.StandIns

// Payment jobs (catalogue section D, 15 and 16) from the app's start through its screens, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class DebugB {

    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    private val homeHost get() = app.screen<HomeFragment>().childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment

    /** The fragment of type [F] shown latest in the main host (dialogs are no primary fragments). */
    private inline fun <reified F : Fragment> shown(): F {
        app.waitUntil(30) { app.navHost.childFragmentManager.fragments.any { it is F && it.isResumed } }
        return app.navHost.childFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /** Opens a page of the home screen's bottom navigation as a tap on its item does. */
    private fun openTab(id: Int) {
        app.screen<HomeFragment>().binding.homeBottomNav.findViewById<View>(id)!!.performClick()
        app.waitFor(id, homeHost)
    }

    /** Taps the view [id] in row [row] of [list], once the row shows. */
    private fun tapRow(list: RecyclerView, row: Int, id: Int) {
        app.waitUntil(30) { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id)!!.performClick()
        app.idle()
    }

    /** A push as Firebase Messaging hands it to the app's service. */
    private fun push(action: PushAction, title: String = "Payment", body: String = "Charged") {
        Robolectric.buildService(BasePushService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("stand-in@fcm").setData(mapOf("NOTIFICATION_TOPIC" to action.name, "TITLE" to title, "BODY" to body)).build())
        app.idle()
    }

    private fun client(phone: String) = StandIns.backend.clients[phone]!!

    @Test
    fun job40TopUpPrepaidWithTheCardStaysUnpaidUntilPaidThenShowsTheBalance() {
        val phone = try { app.startLoggedIn() } catch (e: Throwable) {
            println("DIALOG: " + org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { app.texts(it.window!!.decorView) })
            throw e
        }
        openTab(R.id.prepaidFragment)
        val prepaid = app.screen<PrepaidFragment>(homeHost)
        tapRow(prepaid.binding.listRecycler, 0, R.id.listPrepaidBuyBtn)

    }
}

