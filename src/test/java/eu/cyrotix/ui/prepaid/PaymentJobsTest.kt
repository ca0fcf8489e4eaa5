/*
 * Exercises the payment screens from launch under Robolectric: prepaid top-ups, the payment
 * profile chooser, subscriptions, bundles, coupons and discounts under Promotions, and adding a
 * card through the Espago web page. Purchases go through PaymentProfileChooserDialog in the main
 * nav host. confirmChooser waits until the client in StandIns.backend holds the purchase and
 * checks that it is unpaid; only payAll settles it, after which push() delivers the result message
 * through BasePushService. Bottom-navigation pages live in HomeFragment's homeNavHost and
 * Promotions pages in promotionsNavHost, so each lookup names its host. With the looper paused,
 * every action is followed by idle or a wait.
 */
package eu.cyrotix.ui.prepaid

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.BackendStandIn
import com.google.gson.JsonParser
import android.webkit.WebView
import eu.cyrotix.ui.databinding.FragmentPaymentsBindingImpl
import eu.cyrotix.ui.databinding.FragmentPrepaidBindingImpl
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.payment.PaymentsFragment
import eu.cyrotix.ui.profile.payment.add.PaymentsAddFragment
import org.robolectric.Shadows.shadowOf
import standins.StandIns
import eu.cyrotix.ui.map.MapFragment
import eu.cyrotix.ui.promotion.PromotionsFragment
import eu.cyrotix.ui.promotion.coupon.CouponFragment
import eu.cyrotix.ui.promotion.discount.DiscountFragment
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import eu.cyrotix.ui.utils.formatCurrency

// Payment jobs (catalogue section D, 15 and 16) from the app's start through its screens, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    /**
     * A property getter, so the host is looked up again on each access instead of being held
     * across screen changes.
     */
    private val homeHost get() = app.screen<HomeFragment>().childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment

    /** The fragment of type [F] shown latest in the main host (dialogs are no primary fragments). */
    private inline fun <reified F : Fragment> shown(): F {
        // Waits up to 30 s for a resumed fragment of type F; last() then returns the newest one if
        // earlier instances are still listed.
        app.waitUntil(30) { app.navHost.childFragmentManager.fragments.any { it is F && it.isResumed } }
        return app.navHost.childFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /** Opens a page of the home screen's bottom navigation as a tap on its item does. */
    private fun openTab(id: Int) {
        // The bottom-navigation item's view id is also the destination id that waitFor expects in
        // the home host.
        app.screen<HomeFragment>().binding.homeBottomNav.findViewById<View>(id)!!.performClick()
        // waitFor takes the same id as the tapped item, so the menu item ids must match the page
        // destinations.
        app.waitFor(id, homeHost)
    }

    /** Taps the view [id] in row [row] of [list], once the row shows. */
    private fun tapRow(list: RecyclerView, row: Int, id: Int) {
        app.waitUntil(30) { list.findViewHolderForAdapterPosition(row) != null }
        // The view is looked up inside the row's item view, so an id that repeats in every row
        // resolves to the one in the tapped row.
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id)!!.performClick()
        app.idle()
    }

    /** A push as Firebase Messaging hands it to the app's service. */
    private fun push(action: PushAction, title: String = "Payment", body: String = "Charged") {
        // Creates the push service and hands it the message directly, with the topic under
        // NOTIFICATION_TOPIC and the texts under TITLE and BODY; idle then runs whatever the
        // service posted.
        Robolectric.buildService(BasePushService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("stand-in@fcm").setData(mapOf("NOTIFICATION_TOPIC" to action.name, "TITLE" to title, "BODY" to body)).build())
        app.idle()
    }

    /**
     * The !! fails the test if no client is registered under the phone.
     */
    private fun client(phone: String) = StandIns.backend.clients[phone]!!

    /** Buys what the chooser offers first (the user's card) and returns the purchase the stand-in keeps unpaid. */
    private fun confirmChooser(phone: String, kind: String): BackendStandIn.Purchase {
        val chooser = shown<PaymentProfileChooserDialog>()
        // As on the phone, the button is tapped once the chooser's loader (its balance read) is gone.
        app.waitUntil(30) { app.navHost.navController.currentDestination?.id == R.id.paymentProfileChooserDialog }
        chooser.binding.confirmButton.performClick()
        app.waitUntil { client(phone).purchases.any { it.kind == kind } }
        // single() also checks that exactly one purchase of this kind was recorded, and also()
        // asserts it is unpaid before returning it.
        return client(phone).purchases.single { it.kind == kind }.also { assertFalse(it.paid) }
    }

    @Test
    fun job40TopUpPrepaidWithTheCardStaysUnpaidUntilPaidThenShowsTheBalance() {
        val phone = app.startLoggedIn()
        openTab(R.id.prepaidFragment)
        val prepaid = app.screen<PrepaidFragment>(homeHost)
        tapRow(prepaid.binding.listRecycler, 0, R.id.listPrepaidBuyBtn)
        val chooser = shown<PaymentProfileChooserDialog>()
        app.assertReadable("prepaid-chooser")
        // Job 39: a private user pays as private; the profile tabs show only for more than one profile type.
        assertFalse(chooser.binding.container.isShown)
        assertEquals("ESPAGO", confirmChooser(phone, "PREPAID").method)
        app.idle(2000)
        // After 2 s of looper time the balance is still 0, because the purchase has not been
        // settled.
        assertEquals(0L, prepaid.viewModel.prepaidBalanceLive.value)

        StandIns.backend.payAll(phone)
        push(PushAction.PREPAID_CHARGE_SUCCESS)
        // The balance reaches 5000 only after the backend has settled the purchase and the push
        // has arrived.
        app.waitUntil { prepaid.viewModel.prepaidBalanceLive.value == 5000L }
        assertEquals(5000L, prepaid.viewModel.prepaidBalanceLive.value)
        // The total shown is the formatted value of 5500, not of the 5000 balance, so it does not
        // show the balance alone.
        assertEquals(app.activity.formatCurrency(5500L), prepaid.binding.prepaidTotal.text.toString())
    }

    @Test
    fun job39ABusinessUserPaysATopUpAsTheBusinessProfileChosenOnItsTab() {
        val digits = app.newDigits()
        val phone = "+48$digits"
        app.signUp(phone, complete = true)
        val c = client(phone)
        // A second, business profile, bp-1, is added before login so that the app loads both
        // profile types.
        c.businessProfiles.add(JsonParser.parseString("""{"id": "bp-1", "name": "Northern Logistics", "taxNumber": "5840000016",
            "address": {"city": "Gdansk", "country": "PL", "street": "Portowa", "streetNumber": "1", "zipCode": "80-001"}}""").asJsonObject)
        // deepCopy leaves the original card untouched; the copy gets its own paymentProfileId and
        // is tied to bp-1 through profileId.
        c.cards.add(c.cards.first().deepCopy().apply { addProperty("paymentProfileId", "card-bp-1"); addProperty("profileId", "bp-1") })
        app.logIn(digits, R.id.homeFragment)
        openTab(R.id.prepaidFragment)
        tapRow(app.screen<PrepaidFragment>(homeHost).binding.listRecycler, 0, R.id.listPrepaidBuyBtn)
        val chooser = shown<PaymentProfileChooserDialog>()
        assertTrue(app.waitUntil(30) { chooser.binding.container.isShown })
        // Tab 1 is the business profile, whose card the purchase below must use.
        chooser.binding.tabs.getTabAt(1)!!.select()
        app.idle()
        app.assertReadable("prepaid-chooser-business")
        // The tabs stand instead of the single profile's picture and name.
        assertEquals(listOf(false, false), listOf(R.id.profileImage, R.id.profileSelected).map { chooser.requireView().findViewById<View>(it)!!.isShown })
        assertEquals("bp-1", confirmChooser(phone, "PREPAID").profileId)
    }

    @Test
    fun job40EachOfferShowsItsOwnBonusValidity() {
        app.startLoggedIn()
        openTab(R.id.prepaidFragment)
        val list = app.screen<PrepaidFragment>(homeHost).binding.listRecycler
        // Row 1 is the second offer; waiting for it means at least two offers are bound.
        app.waitUntil(30) { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(false, app.screen<PrepaidFragment>(homeHost).viewModel.loadingState.value)
        app.assertReadable("prepaid")
        // No debt and no overpayment: the debt row with its Pay button and the overpayment row are gone, the balance shows.
        val page = app.screen<PrepaidFragment>(homeHost).binding as FragmentPrepaidBindingImpl
        // The binding's generated views: the debt row, its Pay button and the overpayment row are
        // hidden, and only the total is shown.
        assertEquals(listOf(false, false, false, true), listOf(page.mboundView3, page.payButton, page.mboundView8, page.prepaidTotal).map { it.isShown })
        val days = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.TextView>(R.id.listPrepaidBonusActiveDays)!!
        // The second offer shows a bonus that stays valid for 60 days.
        assertEquals(app.activity.getString(R.string.prepaid_bonus_active_days, 60), days.text.toString())
    }

    @Test
    fun job42SubscriptionBoughtWithTheCardRunsOnlyOncePaid() {
        val phone = app.startLoggedIn()
        openTab(R.id.subscriptionFragment)
        val page = app.screen<eu.cyrotix.ui.subscription.SubscriptionFragment>(homeHost)
        assertTrue(app.waitUntil(20) { page.binding.buyButton.isEnabled })
        app.assertReadable("subscription")
        page.binding.buyButton.performClick()
        assertEquals("ESPAGO", confirmChooser(phone, "SUBSCRIPTION").method)
        // Before settlement the page has no active subscription.
        assertEquals(null, page.viewModel.subscription.value)

        StandIns.backend.payAll(phone)
        push(PushAction.SUBSCRIPTION_CHARGE_SUCCESS)
        // Asks the view model to read the subscription status again after the push.
        page.viewModel.observeSubscriptionStatus(true)
        app.waitUntil { page.viewModel.subscription.value != null }
        assertEquals(View.VISIBLE, page.binding.expiryContainer.visibility)
    }

    @Test
    fun job43BundleBoughtWithTheCardIsListedOnceActive() {
        val phone = app.startLoggedIn()
        openTab(R.id.bundleFragment)
        val page = app.screen<eu.cyrotix.ui.bundle.BundleFragment>(homeHost)
        app.waitUntil(30) { page.binding.inactiveBundlesList.findViewHolderForAdapterPosition(0) != null }
        app.assertReadable("bundles")
        tapRow(page.binding.inactiveBundlesList, 0, R.id.listBundleBuy)
        assertEquals("ESPAGO", confirmChooser(phone, "BUNDLE").method)
        // Before settlement the bought bundle is not in the list.
        assertTrue(page.viewModel.bundles.value.isNullOrEmpty())

        StandIns.backend.payAll(phone)
        push(PushAction.BUNDLE_CHARGE_SUCCESS)
        // Reloads without the loader, so the settled bundle is fetched while the page stays on
        // screen.
        page.viewModel.loadBundles(showLoading = false)
        app.waitUntil { !page.viewModel.bundles.value.isNullOrEmpty() }
        assertEquals(1, page.viewModel.bundles.value!!.size)
    }

    @Test
    fun job43AnActiveUserWithNothingPendingCanTapBuy() {
        app.startLoggedIn()
        openTab(R.id.bundleFragment)
        val page = app.screen<eu.cyrotix.ui.bundle.BundleFragment>(homeHost)
        val list = page.binding.inactiveBundlesList
        assertTrue(app.waitUntil(30) { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.listBundleBuy)?.isEnabled == true })
        // The page keeps one poll of the rental and one of the reservation, also once paused and resumed, and Buy stays enabled.
        assertEquals(2, page.viewModel.disposer.size())
        // Lowering the page to STARTED and raising it back to RESUMED with commitNow pauses and
        // resumes it at once; the count of 2 afterwards shows that resuming does not add polls.
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) homeHost.childFragmentManager.beginTransaction().setMaxLifecycle(page, state).commitNow()
        app.idle()
        assertEquals(2, page.viewModel.disposer.size())
        assertTrue(app.waitUntil(30) { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.listBundleBuy)?.isEnabled == true })
    }

    @Test
    fun job46CouponCodeFromTheMenuAddsItsBonus() {
        val phone = app.startLoggedIn()
        // The second menu entry opens Promotions; the menu view is read through the map in the
        // home host.
        app.screen<MapFragment>(homeHost).binding.menuView.binding.frame2.performClick()
        app.waitFor(R.id.promotionsFragment)
        app.assertReadable("bonus")
        val promotions = app.screen<PromotionsFragment>()
        // Tab 2 is the coupons page, shown in the Promotions' own nested host.
        promotions.binding.promotionsTabs.getTabAt(2)!!.select()
        val pages = promotions.childFragmentManager.findFragmentById(R.id.promotionsNavHost) as NavHostFragment
        app.waitFor(R.id.couponFragment, pages)
        val coupon = app.screen<CouponFragment>(pages)
        coupon.binding.couponTextInput.setText("NO-SUCH-CODE")
        // One second of looper time lets the typed code reach the view model before submit is
        // tapped.
        app.idle(1000)
        coupon.binding.couponSubmitButton.performClick()
        // The code is rejected with a dialog, which is closed so the next submit is not blocked;
        // the bonus stays at 0.
        app.dialog().dismiss()
        assertEquals(0L, client(phone).bonusBalance)

        coupon.binding.couponTextInput.setText("welcome10")
        app.idle(1000)
        app.assertReadable("coupon")
        coupon.binding.couponSubmitButton.performClick()
        app.waitUntil { client(phone).bonusBalance > 0 }
        // The accepted code adds 1000 to the client's bonus balance.
        assertEquals(1000L, client(phone).bonusBalance)
    }

    /** Opens Promotions from the menu. */
    private fun openPromotions() {
        app.screen<MapFragment>(homeHost).binding.menuView.binding.frame2.performClick()
        app.waitFor(R.id.promotionsFragment)
    }

    /** Selects Promotions' tab [tab] (0 bonuses, 1 discounts, 2 coupons) and returns the [page] it shows. */
    private inline fun <reified F : Fragment> promotionsTab(tab: Int, page: Int): F {
        // The tab and its page are resolved again on each call, since Promotions is opened anew in
        // each test.
        app.screen<PromotionsFragment>().binding.promotionsTabs.getTabAt(tab)!!.select()
        val pages = app.screen<PromotionsFragment>().childFragmentManager.findFragmentById(R.id.promotionsNavHost) as NavHostFragment
        app.waitFor(page, pages)
        return app.screen(pages)
    }

    @Test
    fun job46DiscountCouponShowsItsValidityOnTheDiscountsTab() {
        val phone = app.startLoggedIn()
        openPromotions()
        val coupon = promotionsTab<CouponFragment>(2, R.id.couponFragment)
        coupon.binding.couponTextInput.setText("ride15")
        app.idle(1000)
        coupon.binding.couponSubmitButton.performClick()
        // The backend attaches the discount to the client once it accepts the code.
        app.waitUntil { client(phone).discount != null }
        // An accepted code closes Promotions (back to the map); the discount shows when they are opened again.
        app.waitFor(R.id.homeFragment)
        openPromotions()
        val discount = promotionsTab<DiscountFragment>(1, R.id.discountFragment)
        app.waitUntil { discount.viewModel.discount.value != null }
        // The stored validTo is read as UTC and moved to the device's zone before formatting, as
        // the screen shows it. For example, 23:30 UTC is already the next day in a zone two hours
        // ahead.
        val validTo = DateTime(client(phone).discount!!["validTo"].asString, DateTimeZone.UTC).withZone(DateTimeZone.getDefault())
        assertEquals(app.activity.getString(R.string.common_valid_to, validTo.toString("dd/MM/yyyy")), discount.binding.discountValidTo.text.toString())
        app.assertReadable("discount")
    }

    @Test
    fun job46WithoutADiscountTheDiscountsTabSaysSo() {
        app.startLoggedIn()
        openPromotions()
        val discount = promotionsTab<DiscountFragment>(1, R.id.discountFragment)
        // The empty state is checked only after loading ends, so a null discount is not just a
        // load still in progress.
        app.waitUntil { discount.viewModel.loadingState.value == false }
        assertEquals(null, discount.viewModel.discount.value)
        assertEquals(app.activity.getString(R.string.discounts_empty_title), discount.binding.title.text.toString())
        app.idle(1000) // the tabs' loaders have all closed, none stays over the screen
        assertEquals(R.id.promotionsFragment, app.navHost.navController.currentDestination!!.id)
        // No LoaderDialog is left in the main host's fragments.
        assertTrue(app.navHost.childFragmentManager.fragments.none { it is eu.cyrotix.ui.shared.LoaderDialog })
        app.assertReadable("discount-none")
    }

    @Test
    fun job30AddCardThroughTheEspagoPageRegistersTheTokenItsBridgeHandsOver() {
        val phone = app.startLoggedIn()
        app.get<NavigationDispatcher>().toProfilePayments() // the map's entry to the cards
        // The profile's payments screen opens through the navigation dispatcher, not through taps.
        app.waitFor(R.id.paymentProfiles)
        (app.screen<PaymentsFragment>().binding as FragmentPaymentsBindingImpl).mboundView2.performClick()
        // The generated view mboundView2 of the payments screen leads to adding a card.
        app.waitFor(R.id.paymentAddCardFragment)
        app.screen<PaymentsAddFragment>().binding.backButton.performClick() // the "add a new card" button
        app.waitFor(R.id.espagoFragment)
        // The Espago page is looked up as a BaseFragment and its binding cast to the Espago
        // binding to reach the web view.
        val page = (app.screen<eu.cyrotix.ui.core.BaseFragment<*, *>>().binding as eu.cyrotix.ui.databinding.FragmentEspagoBinding).webView
        // The bridge has to be registered under the name Pandroid before the page can call it.
        app.waitUntil(10) { shadowOf(page).getJavascriptInterface("Pandroid") != null }

        // The Espago page hands the card's token over through its bridge, on the web view's own thread.
        val bridge = shadowOf(page).getJavascriptInterface("Pandroid")
        // Reflection finds onSuccess(String) on the bridge's runtime class and calls it on a
        // separate thread; join() makes sure the call has returned before the backend is polled.
        Thread { bridge.javaClass.getMethod("onSuccess", String::class.java).invoke(bridge, "tok_5555") }.apply { start(); join() }
        // The handed-over token registers a second card with the backend.
        app.waitUntil { client(phone).cards.size == 2 }
        assertEquals("5555", client(phone).cards.last()["last4"].asString)
        // The card's 3-D Secure page opens next (its outcome comes as a push).
        app.waitUntil { shadowOf(page).lastLoadedUrl?.contains("/3ds") == true }
        // The last page the web view loaded is the card's 3-D Secure page.
        assertTrue(shadowOf(page).lastLoadedUrl!!.endsWith("/3ds"))
    }
}
