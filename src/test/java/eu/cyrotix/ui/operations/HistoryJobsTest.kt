/*
 * Drives the app from launch under Robolectric to check the rental and reservation history list,
 * paying a debt, and listing and sending invoices. Each test first seeds the records of a client
 * in StandIns.backend: sharings, the document left by a rental, or the e-mail address. It then
 * reaches a screen through the side menu or the map's status card and asserts what the recycler
 * rows, dialogs and backend records show. Fragments are found through AppRobot.screen, and map()
 * first resolves the map inside HomeFragment's homeNavHost. Because the looper is paused, every
 * click is followed by idle, waitFor or waitUntil so that queued work has run before anything is
 * asserted.
 */
package eu.cyrotix.ui.operations

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.push.BasePushService
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.debt.DebtListAdapter
import eu.cyrotix.ui.debt.DebtListFragment
import eu.cyrotix.ui.invoice.InvoiceListAdapter
import eu.cyrotix.ui.invoice.InvoiceListFragment
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserDialog
import eu.cyrotix.ui.registration.info.RegistrationInfoView
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.map.MapFragment
import eu.cyrotix.ui.operations.list.RentalsReservationsAdapter
import eu.cyrotix.ui.operations.list.RentalsReservationsListFragment
import eu.cyrotix.ui.databinding.FragmentRentalsListBindingImpl
import eu.cyrotix.ui.databinding.ListRentalBinding
import java.time.Instant
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import standins.BackendStandIn
import standins.StandIns

// Jobs 36 (rental and reservation history), 44 (pay a debt), 45 (invoices) from the app's start, against stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class HistoryJobsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppRobot,
     * and setUp and tearDown wrap every test in its lifecycle.
     */
    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    private fun map(): MapFragment {
        // The map is not a destination of the main host; it sits in HomeFragment's nested
        // homeNavHost, so it is looked up there. The cast throws if that id holds anything other
        // than a NavHostFragment.
        val host = app.screen<HomeFragment>().childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment
        return app.screen<MapFragment>(host)
    }

    /**
     * Opens the side menu from the map and runs 500 ms of looper time so the menu view exists
     * before its binding is read; the !! fails the test if menuView was never inflated.
     */
    private fun menu() = map().let { it.binding.menuButton.performClick(); app.idle(500); it.binding.menuView!!.binding }

    /** An ended sharing of [client], started [hoursAgo] hours ago, as the backend keeps it. */
    private fun ended(client: BackendStandIn.Client, hoursAgo: Long, reservation: Boolean = false, cost: Long = 1234) =
        BackendStandIn.Sharing("s-$hoursAgo", client.id, "car-1", "CAR", client.id, "PRIVATE", null, reservation,
            Instant.now().minusSeconds(hoursAgo * 3600)).also { it.end = it.start.plusSeconds(600); it.cost = cost; client.sharings.add(it) }

    /** The rows the history list shows, once [count] show (at most 30 s). */
    private fun historyRows(count: Int): List<ListRentalBinding> {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // wait also requires a bound ViewHolder at every position, not just the right item count.
        // For count 0 the all() over an empty range is true, so only an empty adapter is needed.
        val list = app.screen<RentalsReservationsListFragment>().binding.listRecycler
        app.waitUntil(30) { list.adapter!!.itemCount == count && (0 until count).all { list.findViewHolderForAdapterPosition(it) is RentalsReservationsAdapter.ViewHolder } }
        // waitUntil's result is ignored here; if the 30 s ran out, this assertion reports the
        // actual count instead of a cast or null failure on the next line.
        assertEquals(count, list.adapter!!.itemCount)
        return (0 until count).map { (list.findViewHolderForAdapterPosition(it) as RentalsReservationsAdapter.ViewHolder).binding }
    }

    private fun openHistory(): RentalsReservationsListFragment {
        // The third entry of the side menu leads to the history list.
        menu().frame3.performClick()
        app.waitFor(R.id.rentalsReservationsListFragment)
        return app.screen()
    }

    @Test
    fun job36HistoryListsTheEndedRentalsAndReservations() {
        // startLoggedIn returns the key of the logged-in client in the backend's map, and the !!
        // fails the test if no such client exists. The sharings below are added before the history
        // opens, so its first load already sees them.
        val client = StandIns.backend.clients[app.startLoggedIn()]!!
        ended(client, 5)
        // A reservation ended 3 hours ago with cost 0, next to a rental from 5 hours ago with the
        // default cost of 1234. Their ids, s-3 and s-5, differ because they come from hoursAgo.
        ended(client, 3, reservation = true, cost = 0)
        val history = openHistory()
        val rows = historyRows(2)
        app.assertReadable("rental-history")
        // The Reservations and Business boxes stand in the panel the arrow opens.
        assertTrue(!history.binding.pastFilterCheckBox.isShown && !history.binding.activeFilterCheckBox.isShown)
        (history.binding as FragmentRentalsListBindingImpl).toggleImage.performClick()
        // The filter panel opens on the toggle click, but its visibility only changes once the
        // looper runs.
        app.idle()
        assertTrue(history.binding.pastFilterCheckBox.isShown && history.binding.activeFilterCheckBox.isShown)
        // Both rows name the same car because both sharings were made on car-1.
        assertEquals(listOf("C3", "C3"), rows.map { it.carName.text.toString() })
        // The rental's cost of 1234 is shown as 12.34 in the currency format, so the list divides
        // the stored amount by 100 before formatting it.
        assertEquals(app.activity.getString(R.string.common_pl_currency_value, 12.34f), rows[1].cost.text.toString())
        // Row 0 is the 3-hour-old reservation, so the list is ordered newest first; it shows the
        // reservation badge and hides the rental one, and row 1 shows the reverse.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(rows[0].listRentalRentalType.visibility, rows[0].listRentalReservationType.visibility))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(rows[1].listRentalRentalType.visibility, rows[1].listRentalReservationType.visibility))
    }

    @Test
    fun job36ARefreshedHistoryListsTheRentalEndedSince() {
        val client = StandIns.backend.clients[app.startLoggedIn()]!!
        ended(client, 5)
        val history = openHistory()
        historyRows(1)
        // This sharing is added only after the first page has loaded, so it can appear only
        // through the refresh below.
        ended(client, 3)
        history.rentalsAdapter.refresh()
        historyRows(2)
    }

    @Test
    fun job36ALongHistoryListsEachRentalOnce() {
        val client = StandIns.backend.clients[app.startLoggedIn()]!!
        // Thirty sharings ended 1 to 30 hours ago, with distinct ids s-1 to s-30.
        repeat(30) { ended(client, it + 1L) }
        val history = openHistory()
        // The list's own adapter also counts the loading row below the rentals.
        val rows = history.rentalsAdapter
        // The first load brings at least 20 rows; scrolling to position 19 reaches the end of
        // those rows, and the wait below needs all 30.
        app.waitUntil(30) { rows.itemCount >= 20 }
        history.binding.listRecycler.scrollToPosition(19)
        app.waitUntil(30) { rows.itemCount >= 30 }
        // Runs another second of looper time after the thirtieth row, so that a page loaded a
        // second time would have pushed the count past 30 before the exact check.
        app.idle(1000)
        assertEquals(30, rows.itemCount)
    }

    @Test
    fun historyCoversWholeBoundaryDaysAndItsTypeChipsFilterTheList() {
        val client = StandIns.backend.clients[app.startLoggedIn()]!!
        // Two sharings inside the window: a reservation from 3 hours ago and a rental from 5 hours
        // ago.
        ended(client, 3, reservation = true, cost = 0)
        ended(client, 5)
        // Started a minute after midnight of the window's first day (four months back): in the list although the window
        // opened later that day.
        val first = DateTime().minusMonths(4).withTimeAtStartOfDay().plusMinutes(1)
        // This sharing is added directly, with no cost and an end 10 minutes after its start; its
        // id s-first does not clash with the ids that ended() builds.
        client.sharings += BackendStandIn.Sharing("s-first", client.id, "car-1", "CAR", client.id, "PRIVATE", null, false,
            Instant.ofEpochMilli(first.millis)).also { it.end = it.start.plusSeconds(600) }
        // One from before the window stays out.
        ended(client, 24L * 200)
        val history = openHistory()
        // Three rows: the two recent sharings and the one from the window's first day; the one
        // from 200 days ago is absent.
        assertEquals(3, historyRows(3).size)
        // Being the oldest of the three, the first-day sharing is the last row, and its start date
        // is shown in dd/MM/yyyy form.
        assertEquals(first.toString("dd/MM/yyyy"), historyRows(3)[2].dateStart.text.toString())

        // The click works even while the filter panel is closed. Afterwards two rows remain and
        // both show the rental badge, so the reservation has been filtered out.
        history.binding.pastFilterCheckBox.performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), historyRows(2).map { it.listRentalRentalType.visibility })
        // With neither rentals nor reservations chosen the list is empty.
        history.binding.emptyText.performClick()
        historyRows(0)
    }

    /**
     * Flattens a view tree depth first, starting with the view itself. For example, a group with
     * two plain children gives [group, child0, child1]. This lets a RegistrationInfoView be found
     * at any depth of the map's layout.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A complete user who rented car-1 through the app's repositories and ended the rental with no prepaid money, so the
     * backend issued an unpaid invoice; then the app starts and the user logs in through its screens. Returns the client.
     */
    private fun startWithUnpaidInvoice(): BackendStandIn.Client {
        // A fresh number for each call, so every test works with its own backend client.
        val digits = app.newDigits()
        val phone = "+48$digits"
        app.signUp(phone, complete = true)
        // The login and App Check steps run through the app's own use case and repository, so the
        // rental calls that follow are made as this user, before any screen has started.
        app.await(app.get<LoginUseCase>().login(phone, app.password))
        app.await(app.get<AppCheckRepository>().activateAppCheck())
        val client = StandIns.backend.clients[phone]!!
        val rentals = app.get<RentalRepository>()
        // The rental is paid for with the paymentProfileId of the client's first card; first()
        // throws if the client has no card.
        val id = app.await(rentals.startRental("car-1", VehicleType.CAR, null, client.id, ProfileType.PRIVATE, null,
            client.cards.first()["paymentProfileId"].asString)).id
        app.await(rentals.endRental(id, "car-1"))
        // Logging out means logIn below goes through the app's screens with the same number,
        // ending on the home fragment.
        app.get<LoginRepository>().logout()
        app.logIn(digits, R.id.homeFragment)
        return client
    }

    @Test
    fun job44DebtPaidWithTheCardFromTheStatusCardStaysUnpaidUntilPaid() {
        val client = startWithUnpaidInvoice()
        // single() also checks that ending the rental left exactly one document.
        val document = client.documents.single()
        var card: RegistrationInfoView? = null
        // The status card may be added to the map only after data loads, so each poll searches the
        // whole view tree again and keeps the latest match in card.
        app.waitUntil(30) { card = views(map().binding.root).filterIsInstance<RegistrationInfoView>().firstOrNull(); card?.isShown == true }
        card!!.performClick()
        app.waitFor(R.id.debtListFragment)
        val debts = app.screen<DebtListFragment>()
        val list = debts.binding.invoiceListRecycler
        app.waitUntil(30) { list.findViewHolderForAdapterPosition(0) != null }
        app.assertReadable("debts")
        (list.findViewHolderForAdapterPosition(0) as DebtListAdapter.ViewHolder).binding.payButton.performClick()
        // The chooser is a dialog of the main nav host, not of the home host; the wait needs it
        // resumed before its button is tapped.
        app.waitUntil(30) { app.navHost.childFragmentManager.fragments.any { it is PaymentProfileChooserDialog && it.isResumed } }
        // last() picks the chooser shown most recently, in case an earlier instance is still in
        // the fragment list.
        app.navHost.childFragmentManager.fragments.filterIsInstance<PaymentProfileChooserDialog>().last().binding.confirmButton.performClick()
        app.waitUntil(30) { client.purchases.any { it.kind == "DOCUMENT" } }
        val purchase = client.purchases.single { it.kind == "DOCUMENT" }
        // The purchase points at the document by its documentId, is made with the ESPAGO method,
        // and stays unpaid until the backend settles it.
        assertEquals(listOf(document["documentId"].asString, "ESPAGO", false), listOf(purchase.refId, purchase.method, purchase.paid))
        // Recording a purchase does not mark the document as paid; only payAll below does that.
        assertEquals(false, document["paid"].asBoolean)
        StandIns.backend.payAll(client.phone)
        assertTrue(document["paid"].asBoolean)
        // The debts are back on screen (the chooser closed), where their push receiver listens.
        app.waitUntil(30) { debts.isResumed }
        // The backend's push of the payment's result shows its text.
        Robolectric.buildService(BasePushService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("stand-in@fcm")
            .setData(mapOf("NOTIFICATION_TOPIC" to PushAction.DOCUMENT_PAY_SUCCESS.name, "BODY" to "Debt paid")).build())
        // The push's BODY text appears in the dialog that is shown in response. waitUntil returns
        // whether the condition came true within 10 s, so a timeout fails this assertion.
        assertTrue(app.waitUntil(10) { app.texts(app.dialog().window!!.decorView).contains("Debt paid") })
    }

    @Test
    fun job45InvoicesFromTheMenuAreSentToTheEmail() {
        val client = startWithUnpaidInvoice()
        val document = client.documents.single()
        // The first entry of the side menu leads to the invoice list.
        menu().frame1.performClick()
        app.waitFor(R.id.invoiceListFragment)
        val invoices = app.screen<InvoiceListFragment>()
        val list = invoices.binding.invoiceList
        app.waitUntil(30) { list.findViewHolderForAdapterPosition(0) != null }
        app.assertReadable("invoices")
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The invoice row shows the number of the document that the rental left.
        assertTrue(app.texts(row).contains(document["documentNumber"].asString))
        (list.findViewHolderForAdapterPosition(0) as InvoiceListAdapter.ViewHolder).binding.listInvoiceMainBg.performClick()
        // Tapping a row sends the invoice by e-mail; the dialog then shows the send confirmation
        // title.
        val dialog = app.dialog()
        app.assertReadable("invoices-sent")
        assertTrue(app.texts(dialog.window!!.decorView).contains(app.activity.getString(R.string.invoices_send_confirmation_title)))
    }

    @Test
    fun debtPaidMeanwhileFailsWithAnErrorAndBuysNothing() {
        val client = startWithUnpaidInvoice()
        var card: RegistrationInfoView? = null
        app.waitUntil(30) { card = views(map().binding.root).filterIsInstance<RegistrationInfoView>().firstOrNull(); card?.isShown == true }
        card!!.performClick()
        app.waitFor(R.id.debtListFragment)
        val list = app.screen<DebtListFragment>().binding.invoiceListRecycler
        app.waitUntil(30) { list.findViewHolderForAdapterPosition(0) != null }
        // The document is marked as paid only after the list has loaded, so the screen still
        // offers Pay for a debt the backend no longer counts as unpaid.
        client.documents.single().addProperty("paid", true)
        (list.findViewHolderForAdapterPosition(0) as DebtListAdapter.ViewHolder).binding.payButton.performClick()
        app.waitUntil(30) { app.navHost.childFragmentManager.fragments.any { it is PaymentProfileChooserDialog && it.isResumed } }
        app.navHost.childFragmentManager.fragments.filterIsInstance<PaymentProfileChooserDialog>().last().binding.confirmButton.performClick()
        // The confirm leads to an error dialog with a retry button, and the client gets no
        // purchase record.
        val dialog = app.dialog()
        assertNotNull(dialog.findViewById<View>(eu.cyrotix.base.ui.R.id.dialogErrorRetryBtn))
        assertEquals(emptyList<Any>(), client.purchases)
        // One tap pays once: a second attempt would show a second error.
        val errors = { ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(eu.cyrotix.base.ui.R.id.dialogErrorRetryBtn) != null } }
        // This wait is expected to time out: it gives a second error 3 s to appear, and its result
        // is ignored.
        app.waitUntil(3) { errors() > 1 }
        assertEquals(1, errors())
    }

    @Test
    fun invoicesPrivateChipHidesPrivateInvoicesAndAFailedSendOffersRetry() {
        val client = startWithUnpaidInvoice()
        menu().frame1.performClick()
        app.waitFor(R.id.invoiceListFragment)
        val invoices = app.screen<InvoiceListFragment>()
        val list = invoices.binding.invoiceList
        app.waitUntil(30) { list.findViewHolderForAdapterPosition(0) != null }
        // The rental was paid with the private profile, so its invoice is private. A first tap on
        // the filter hides it and empties the list, and a second tap brings it back.
        invoices.binding.totalText.performClick()
        app.waitUntil(30) { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
        invoices.binding.totalText.performClick()
        app.waitUntil(30) { list.findViewHolderForAdapterPosition(0) != null }

        // The backend cannot send without an e-mail address: the error offers a retry, which sends once it has one.
        val email = client.email
        // Clearing the address makes the backend fail the send. The saved address is put back
        // before the retry, so only the retry can succeed.
        client.email = null
        (list.findViewHolderForAdapterPosition(0) as InvoiceListAdapter.ViewHolder).binding.listInvoiceMainBg.performClick()
        val error = app.dialog()
        assertTrue(app.texts(error.window!!.decorView).contains(app.activity.getString(R.string.invoices_send_failure_subtitle)))
        client.email = email
        error.findViewById<View>(eu.cyrotix.base.ui.R.id.dialogErrorRetryBtn)!!.performClick()
        // The identity check waits for a dialog other than the error one, which is the
        // confirmation shown after the retry succeeds.
        app.waitUntil(30) { app.dialog() !== error }
        assertTrue(app.texts(app.dialog().window!!.decorView).contains(app.activity.getString(R.string.invoices_send_confirmation_title)))
    }
}
