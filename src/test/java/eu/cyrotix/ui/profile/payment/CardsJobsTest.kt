/*
 * Drives the app under Robolectric through card and pay-by-link flows, checking both the views and
 * the client records in StandIns.backend. A test first builds a user, either through the
 * repositories (registeredUpToPayment) or with app.startLoggedIn, and then walks the screens. For
 * the card path, logInToPaymentChoice leads to espagoPage and handOverToken. For the prepaid path,
 * buyFirstPrepaidOffer leads to payByLinkPage. Either way, push delivers the Firebase message that
 * ends the screen's wait. The main looper is paused, so each click or setText is followed by
 * app.idle, waitUntil or waitFor before anything is asserted. JUnit makes a new instance per test,
 * so each test gets its own AppRobot, set up in setUp and torn down in tearDown.
 */
package eu.cyrotix.ui.profile.payment

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.ktx.remoteConfig
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.ui.push.BasePushService
import eu.cyrotix.domain.models.AddressData
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.CustomerBasicData
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.domain.repos.CustomerRegisterRepository
import eu.cyrotix.domain.repos.EmailRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentEspagoBinding
import eu.cyrotix.ui.databinding.FragmentPaymentsBindingImpl
import eu.cyrotix.ui.databinding.ListPaymentMethodBinding
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.map.MapFragment
import eu.cyrotix.ui.profile.payment.add.PaymentsAdapter
import eu.cyrotix.ui.profile.payment.add.PaymentsAddFragment
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.domain.models.PaymentCardToken
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.AskForAddCardFragment
import eu.cyrotix.ui.databinding.FragmentRegisterPaymentCardsBindingImpl
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidAdapter
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidFragment
import eu.cyrotix.ui.registration.userdata.payment.RegisterPaymentFragment
import eu.cyrotix.ui.tpay.TPayFragment
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.BackendStandIn
import standins.StandIns

// Card and pay-by-link jobs (catalogue 15, 16, 38, 41) from the app's start through its screens, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CardsJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() {
        app.setUp()
        app.pushTokenSent()
    }

    @After
    fun tearDown() {
        app.tearDown()
    }

    /**
     * Looks the client up by its full phone number, prefix included. The `!!` fails the test with
     * a NullPointerException when StandIns.backend has no record for that phone.
     */
    private fun client(phone: String) = StandIns.backend.clients[phone]!!

    /** A user who went through registration up to the payment step by the app's repositories, logged out again. */
    private fun registeredUpToPayment(): String {
        val digits = app.newDigits()
        val phone = "+48$digits"
        // complete = false stops short of a finished sign-up, so the account still has
        // registration steps left to do.
        app.signUp(phone, complete = false)
        // The login comes before the repository calls below, which act on behalf of the logged-in
        // user.
        app.await(app.get<LoginUseCase>().login(phone, app.password))
        val register = app.get<CustomerRegisterRepository>()
        app.await(register.setEmail("client$digits@mail.test"))
        // emailCodeFor only has a code once setEmail above has run, so these two lines keep their
        // order. The `!!` fails the helper if no code was issued.
        app.await(app.get<EmailRepository>().changeEmail(StandIns.backend.emailCodeFor(phone)!!))
        app.await(register.setBasicData(CustomerBasicData("Anna", "Nowak", AddressData("Gdansk", "PL", null, "Dluga", "1", "80-001"))))
        val agreements = app.get<AgreementsRepository>()
        // Fetches the agreements and accepts every one of them (accepted = true, keeping each id
        // and type).
        app.await(agreements.acceptAgreements(app.await(agreements.getAgreements()).map { AgreementAcceptance(it.id, true, it.type) }, true))
        // Uploads both licence photos with small byte arrays, so the next step the app opens after
        // login is the payment choice.
        app.await(app.get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE, byteArrayOf(1, 2, 3), null))
        app.await(app.get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE_SELFIE, byteArrayOf(4, 5, 6), null))
        // Logs out so that the UI test can start from the login screen and log in as a returning
        // user.
        app.get<LoginRepository>().logout()
        // Returns only the digits, without "+48": app.enterPhone takes digits, and callers build
        // the full phone themselves for client().
        return digits
    }

    /** From the login screen to the registration's payment choice, as a returning user does. */
    private fun logInToPaymentChoice(digits: String, started: () -> Unit = {}): RegisterPaymentFragment {
        app.start()
        // Runs after app.start and before the phone is entered. The remote-config test uses this
        // hook to set its defaults before the payment choice reads them.
        started()
        app.enterPhone(digits)
        app.waitFor(R.id.loginPasswordFragment)
        val binding = app.screen<LoginPasswordFragment>().binding
        binding.passwordInput.setText(app.password)
        // Lets the looper run for 1000 ms after typing, so the typed password has reached the
        // screen before submit is clicked.
        app.idle(1000)
        binding.submitButton.performClick()
        app.waitFor(R.id.registerPaymentFragment)
        // The generic type of app.screen is inferred from the declared return type,
        // RegisterPaymentFragment.
        return app.screen()
    }

    /** A push as Firebase Messaging hands it to the app's service. */
    private fun push(action: PushAction, title: String = "Card", body: String = "Charged") {
        // Goes through Robolectric's service lifecycle (create) and then calls onMessageReceived
        // directly. The data map carries the action's enum name under NOTIFICATION_TOPIC, plus
        // TITLE and BODY.
        Robolectric.buildService(BasePushService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("stand-in@fcm").setData(mapOf("NOTIFICATION_TOPIC" to action.name, "TITLE" to title, "BODY" to body)).build())
        // Lets the looper run the work the service posted, such as dialogs and navigation, before
        // the caller asserts.
        app.idle()
    }

    /** Taps the middle of [view] where the screen shows it, as a finger does. */
    private fun tap(view: View) {
        // getGlobalVisibleRect returns false for a view that is not on screen. The assertion
        // therefore fails the tap instead of touching the wrong place.
        val at = Rect().also { assertTrue(view.getGlobalVisibleRect(it)) }
        val time = SystemClock.uptimeMillis()
        // DOWN and UP carry the same time and point, so the gesture is a click of zero length at
        // the view's centre.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // The event is dispatched to the window's decor view, so it is hit-tested through the
            // whole hierarchy, unlike performClick on the view. recycle returns each event to the
            // MotionEvent pool.
            MotionEvent.obtain(time, time, it, at.exactCenterX(), at.exactCenterY(), 0).apply { app.activity.window.decorView.dispatchTouchEvent(this) }.recycle()
        }
        app.idle()
    }

    /** The Espago page's web view, once its bridge is in. */
    private fun espagoPage(): WebView {
        app.waitFor(R.id.espagoFragment)
        val page = (app.screen<BaseFragment<*, *>>().binding as FragmentEspagoBinding).webView
        // Waits until the web view has a JavaScript interface registered under "Pandroid". The 10
        // is passed through to waitUntil.
        app.waitUntil(10) { shadowOf(page).getJavascriptInterface("Pandroid") != null }
        return page
    }

    /** The Espago page hands the card's token over through its bridge, on the web view's own thread. */
    private fun handOverToken(page: WebView, token: String) {
        val bridge = shadowOf(page).getJavascriptInterface("Pandroid")
        // The bridge's class is not referenced here, so onSuccess(String) is found and called by
        // reflection. It runs on a new thread that is joined at once, as WebView calls JavaScript
        // interfaces off the main thread.
        Thread { bridge.javaClass.getMethod("onSuccess", String::class.java).invoke(bridge, token) }.apply { start(); join() }
    }

    /** Waits until [destination] is back on top, under the loader it opened over itself while it waits for a push. */
    private fun underLoader(destination: Int) {
        val controller = app.navHost.navController
        // Passes only while a loaderDialog is the current destination and the entry below it is
        // [destination].
        app.waitUntil { controller.currentDestination?.id == R.id.loaderDialog && controller.previousBackStackEntry?.destination?.id == destination }
        // Compares names rather than raw ids, so a failure reports readable destinations.
        assertEquals(app.name(destination), controller.previousBackStackEntry?.destination?.id?.let { app.name(it) })
    }

    @Test
    fun job15ACardAddedDuringRegistrationFinishesItOnceTheChargeIsConfirmed() {
        val digits = registeredUpToPayment()
        val phone = "+48$digits"
        val choice = logInToPaymentChoice(digits)
        // The first radio button is the card option; the button below it then opens the cards
        // screen.
        choice.binding.firstRadioButton.performClick()
        app.idle()
        choice.binding.button.performClick()
        app.waitFor(R.id.registerPaymentCardsFragment)
        val cards = app.screen<RegisterPaymentCardsFragment>()
        // Continue stays disabled as long as no personal card is shown.
        assertFalse(cards.binding.continueButton.isEnabled)
        // A private user sees no business section: not its title, its add row nor its card's number.
        val business = listOf(cards.binding.root.findViewById<View>(R.id.businessCardTitle)!!, (cards.binding as FragmentRegisterPaymentCardsBindingImpl).mboundView6, cards.binding.businessCardNumber)
        assertEquals(listOf(false, false, false), business.map { it.isShown })
        app.assertReadable("register-cards")
        // A real touch rather than performClick, so the row must actually be on screen where the
        // finger lands.
        tap((cards.binding as FragmentRegisterPaymentCardsBindingImpl).mboundView1) // "add a personal card"

        val page = espagoPage()
        handOverToken(page, "tok_6666")
        // The token's registration reaches StandIns.backend before the 3-D Secure page loads. With
        // "tok_6666", the stored last4 is "6666".
        app.waitUntil { client(phone).cards.size == 1 }
        assertEquals("6666", client(phone).cards.single()["last4"].asString)
        app.waitUntil { shadowOf(page).lastLoadedUrl?.endsWith("/3ds") == true }
        // The 3-D Secure page ends by leaving for the shop's return address, which the screen catches.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://app.example/cards/return")
        underLoader(R.id.registerPaymentCardsFragment)
        app.assertReadable("loader")
        // The order matters: the 3-D Secure callback comes first and shows nothing, then only the
        // charge push opens the dialog with its body.
        push(PushAction.ESPAGO_CARD_ADDED_CALLBACK_3DS) // the 3-D Secure callback: only broadcast, the screen waits for the charge
        push(PushAction.CARD_CHARGE_SUCCESS, body = "Your card is verified")
        assertTrue(app.texts(app.dialog().window!!.decorView).contains("Your card is verified"))
        app.dialog().dismiss()

        // Continue turns enabled only after the dialog; the card number is checked after that.
        app.waitUntil { cards.binding.continueButton.isEnabled }
        // common_bank_card_hidden is formatted with the last four digits, so the expected text is
        // built from the same resource.
        assertEquals(app.activity.getString(R.string.common_bank_card_hidden, "6666"), cards.binding.personalCardNumber.text.toString())
        // The card (binding_2) shows with its number and validity; the row that adds one is gone.
        assertEquals(listOf(false, true), listOf((cards.binding as FragmentRegisterPaymentCardsBindingImpl).mboundView1.isShown, cards.binding.personalCardNumber.isShown))
        app.assertReadable("register-cards-card")
        cards.binding.continueButton.performClick()
        // Continue with a confirmed card ends registration on the home screen.
        app.waitFor(R.id.homeFragment)
    }

    /** From the payment choice to the prepaid offers of registration, tapping "buy" on the first one. */
    private fun buyFirstPrepaidOffer(choice: RegisterPaymentFragment): RegisterPrepaidFragment {
        // Selects the prepaid option before the shared continue button is pressed.
        choice.binding.registerPaymentPrepaidLayout.performClick()
        app.idle()
        choice.binding.button.performClick()
        app.waitFor(R.id.registerPrepaidFragment)
        val offers = app.screen<RegisterPrepaidFragment>()
        val list = offers.binding.registerPrepaidRecycler
        // Waits for both the first row's view holder, which is the thing clicked, and the view
        // model's profiles. Only then does the buy click go ahead.
        app.waitUntil { list.findViewHolderForAdapterPosition(0) != null && offers.viewModel.profiles.value != null }
        app.assertReadable("register-prepaid")
        (list.findViewHolderForAdapterPosition(0) as RegisterPrepaidAdapter.ViewHolder).binding.buyButton.performClick()
        return offers
    }

    /** The pay-by-link page, once it shows the link the backend gave. */
    private fun payByLinkPage(phone: String): WebView {
        app.waitFor(R.id.tPayFragment)
        val page = app.screen<TPayFragment>().binding.webView
        // single fails unless exactly one purchase is unpaid, and that purchase supplies the id
        // the URL must end with.
        val purchase = client(phone).purchases.single { !it.paid }
        assertEquals("TPAY", purchase.method)
        app.waitUntil { shadowOf(page).lastLoadedUrl?.endsWith("/tpay/${purchase.id}") == true }
        assertTrue(shadowOf(page).lastLoadedUrl!!.startsWith("http://127.0.0.1:"))
        return page
    }

    @Test
    fun job16APrepaidAccountPaidByLinkFinishesTheRegistrationOnceTheChargeIsConfirmed() {
        // The offer bought, the bank's page returned to the shop's return address.
        val phone = prepaidPaidByLink()
        // The one purchase made is of kind PREPAID.
        assertEquals("PREPAID", client(phone).purchases.single().kind)
        // After 6000 ms with no payment and no push, the balance is still 0 and the prepaid screen
        // is still on top.
        app.idle(6000)
        assertEquals(0L, client(phone).prepaidBalance)
        assertEquals(R.id.registerPrepaidFragment, app.navHost.navController.currentDestination?.id)

        // payAll settles the client's purchases in StandIns.backend first, so the push that
        // follows finds the money there.
        StandIns.backend.payAll(phone)
        push(PushAction.PREPAID_CHARGE_SUCCESS)
        app.waitFor(R.id.homeFragment)
        assertEquals(5000L, client(phone).prepaidBalance)
    }

    /**
     * Flattens a view tree depth-first: the view itself, then each child's subtree in child order.
     * For a layout holding two TextViews, the result is [layout, first text, second text].
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Presses the button of the latest dialog that reads [text]. */
    private fun press(text: Int) {
        // The label is resolved from the resource so that it matches the running locale's text.
        val label = app.activity.getString(text)
        // Buttons are TextViews too, so the first match may be the button itself. first throws
        // NoSuchElementException when no view reads the label.
        views(app.dialog().window!!.decorView).first { it is TextView && it.text.toString() == label }.performClick()
        app.idle()
    }

    /** The map's entry to the cards (its search field's click binding), then the personal card: the list of cards to pick from. */
    private fun openPersonalCards(): PaymentsAddFragment {
        // The map lives inside HomeFragment's nested nav host, so it is looked up through homeHost
        // rather than the activity's nav host.
        app.screen<MapFragment>(homeHost()).binding.searchText.performClick()
        app.waitFor(R.id.paymentProfiles)
        (app.screen<PaymentsFragment>().binding as FragmentPaymentsBindingImpl).mboundView2.performClick()
        app.waitFor(R.id.paymentAddCardFragment)
        return app.screen()
    }

    /** The payments screen's business title and business card number. */
    private fun businessSection(payments: PaymentsFragment): List<View> = listOf(payments.requireView().findViewById<View>(R.id.businessProfileTitle)!!, payments.binding.businessCardNumber!!)

    /**
     * Finds the NavHostFragment in HomeFragment's child fragment manager, under the homeNavHost
     * container.
     */
    private fun homeHost() = app.screen<HomeFragment>().childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment

    /** Row [i] of the card list, scrolled to. */
    private fun row(list: RecyclerView, i: Int): ListPaymentMethodBinding {
        // The adapter must hold more than i items before row i can be scrolled to. With i = 1, it
        // needs at least 2.
        app.waitUntil { (list.adapter?.itemCount ?: 0) > i }
        list.scrollToPosition(i) // as the user scrolls to it
        // A view holder exists only once the scroll has been laid out, which is why this waits
        // after scrollToPosition.
        app.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return (list.findViewHolderForAdapterPosition(i) as PaymentsAdapter.ViewHolder).binding
    }

    /**
     * single fails if no card, or more than one card, has that last4. The card's paymentProfileId
     * is what the backend stores as the default and what business profiles point at.
     */
    private fun cardId(phone: String, last4: String) = client(phone).cards.single { it["last4"].asString == last4 }["paymentProfileId"].asString

    @Test
    fun job38TheCardsListedSetTheDefaultAndDeleteOne() {
        val phone = app.startLoggedIn()
        // A second card the user added earlier.
        app.await(app.get<PaymentCardRepository>().registerPaymentCard(PaymentCardToken("tok_5555"), ProfileType.PRIVATE))
        assertEquals(cardId(phone, "4242"), client(phone).privateDefault)

        var cards = openPersonalCards()
        app.waitUntil { cards.binding.cardRecycler.adapter?.itemCount == 2 }
        val hidden = { last4: String -> app.activity.getString(R.string.common_bank_card_hidden, last4) }
        // The rows list the two cards in the order 4242, 5555, each in the hidden-number format.
        assertEquals(listOf(hidden("4242"), hidden("5555")), (0..1).map { row(cards.binding.cardRecycler, it).paymentMethodValue.text.toString() })
        app.assertReadable("cards")
        // The check mark on row 0 marks the current default, the 4242 card.
        assertEquals(View.VISIBLE, row(cards.binding.cardRecycler, 0).listPaymentsCardCheck.visibility)
        // Picking row 1 only selects it; the add button below saves the choice and goes back to
        // the payments screen.
        row(cards.binding.cardRecycler, 1).listPaymentCardRoot.performClick()
        app.idle()
        cards.binding.addButton.performClick()
        app.waitFor(R.id.paymentProfiles)
        assertEquals(cardId(phone, "5555"), client(phone).privateDefault)
        val payments = app.screen<PaymentsFragment>()
        // The number is read only once the screen has picked up the new default.
        app.waitUntil { payments.binding.privateCardNumber.text.toString() == hidden("5555") }
        assertEquals(hidden("5555"), payments.binding.privateCardNumber.text.toString())
        app.assertReadable("payments")
        // No business profile: no business section.
        assertEquals(listOf(false, false), businessSection(payments).map { it.isShown })

        (payments.binding as FragmentPaymentsBindingImpl).mboundView2.performClick()
        app.waitFor(R.id.paymentAddCardFragment)
        cards = app.screen()
        // Row 0 is the 4242 card, which is no longer the default after the change above.
        row(cards.binding.cardRecycler, 0).listPaymentsDeleteCard.performClick()
        press(R.string.common_delete)
        app.waitFor(R.id.paymentProfiles)
        // After the delete, only the 5555 card is left on the client.
        assertEquals(listOf("5555"), client(phone).cards.map { it["last4"].asString })
    }

    @Test
    fun job38TheCardPayingAnOngoingRentalIsNotDeleted() {
        val phone = app.startLoggedIn()
        val c = client(phone)
        // An ongoing sharing paid with the 4242 card, with its survey completed. This is what
        // makes deleting that card refused.
        c.sharings += BackendStandIn.Sharing("s-on", c.id, "car-1", "CAR", c.id, "PRIVATE", cardId(phone, "4242"), false, java.time.Instant.now()).apply { surveyCompleted = true }
        app.await(app.get<PaymentCardRepository>().registerPaymentCard(PaymentCardToken("tok_5555"), ProfileType.PRIVATE))
        val cards = openPersonalCards()
        // Row 0 is the 4242 card, the one paying the sharing.
        row(cards.binding.cardRecycler, 0).listPaymentsDeleteCard.performClick()
        press(R.string.common_delete)
        val title = app.activity.getString(R.string.error_cannot_delete_card_due_to_pending_payments_title)
        app.waitUntil { views(app.dialog().window!!.decorView).any { it is TextView && it.text.toString() == title } }
        // The refusal leaves both cards in place.
        assertEquals(listOf("4242", "5555"), c.cards.map { it["last4"].asString })
        press(R.string.common_close)
        // Closing the error leaves the user on the card list.
        assertEquals(R.id.paymentAddCardFragment, app.navHost.navController.currentDestination?.id)
    }

    @Test
    fun job38ANewBusinessProfileTakesTheCardPickedWhenAsked() {
        val phone = app.startLoggedIn()
        val address = AddressData("Gdansk", "PL", null, "Portowa", "1", "80-001")
        // Creates the business profile through the repository with no default card, so the card
        // picked below becomes its default.
        val business = app.await(app.get<ProfilesRepository>().createBusinessProfile(BusinessProfile(null, address, null, emptyList(), "Northern Logistics", "5840000016")))
        // What the business form does once it saved a new profile (job 48).
        app.get<NavigationDispatcher>().toAskForAddBusinessCard(R.id.homeFragment, business.id!!)
        app.waitFor(R.id.askForAddCardFragment)
        app.screen<AskForAddCardFragment>().binding.acceptButton.performClick()
        app.waitFor(R.id.paymentAddCardFragment)
        val cards = app.screen<PaymentsAddFragment>()
        // Row 0 is the user's only card, 4242.
        row(cards.binding.cardRecycler, 0).listPaymentCardRoot.performClick()
        app.idle()
        cards.binding.addButton.performClick()
        app.waitFor(R.id.homeFragment)
        // The business profile's defaultPaymentProfile is a JSON object whose id must be the 4242
        // card's paymentProfileId.
        val default = client(phone).businessProfiles.single()["defaultPaymentProfile"].asJsonObject
        assertEquals(cardId(phone, "4242"), default["id"].asString)
        app.screen<MapFragment>(homeHost()).binding.searchText.performClick()
        app.waitFor(R.id.paymentProfiles)
        val payments = app.screen<PaymentsFragment>()
        // assertTrue checks the value waitUntil returns once the title and card number are both
        // shown.
        assertTrue(app.waitUntil { businessSection(payments).all { it.isShown } })
        assertEquals(app.activity.getString(R.string.common_bank_card_hidden, "4242"), payments.binding.businessCardNumber.text.toString())
        // One card: neither profile shows another card.
        assertTrue(app.waitUntil { payments.viewModel.profiles.value?.size == 1 })
        val bound = payments.binding as FragmentPaymentsBindingImpl
        assertEquals(listOf(false, false), listOf(bound.mboundView3, bound.mboundView11).map { it.isShown })
        app.assertReadable("payments-business")
    }

    /** The pay-by-link page calls its bridge on the web view's own thread. */
    private fun pageCalls(page: WebView, method: String) {
        // Looks up the "Tpay" interface and calls a method with no arguments by reflection, on a
        // thread that is joined, as the page would.
        val bridge = shadowOf(page).getJavascriptInterface("Tpay")
        Thread { bridge.javaClass.getMethod(method).invoke(bridge) }.apply { start(); join() }
    }

    @Test
    fun job41APayByLinkPageThatFailsClosesAndTheOpenPaymentCanBeStartedAgain() {
        val digits = registeredUpToPayment()
        val phone = "+48$digits"
        val offers = buyFirstPrepaidOffer(logInToPaymentChoice(digits))
        val page = payByLinkPage(phone)
        // single here also asserts that there is exactly one purchase so far.
        val first = client(phone).purchases.single()
        // onPaymentFail closes the page back to the offers, and the purchase stays unpaid.
        pageCalls(page, "onPaymentFail")
        app.waitFor(R.id.registerPrepaidFragment)
        assertFalse(first.paid)

        // Buying again while the first payment is open asks first; "buy and pay" starts a new one.
        (offers.binding.registerPrepaidRecycler.findViewHolderForAdapterPosition(0) as RegisterPrepaidAdapter.ViewHolder).binding.buyButton.performClick()
        press(R.string.prepaid_buy_and_pay)
        val again = payByLinkPage(phone)
        // After the new start, the client holds one purchase again, and its id differs from the
        // first.
        val second = client(phone).purchases.single()
        assertTrue(second.id != first.id)
        // The bank's error page closes the screen too.
        shadowOf(again).webViewClient.onLoadResource(again, "https://secure.tpay.com/error.php?id=1")
        app.waitFor(R.id.registerPrepaidFragment)
        assertFalse(second.paid)
        // Neither attempt was paid, so the balance stays 0.
        assertEquals(0L, client(phone).prepaidBalance)
    }

    /** Registration's prepaid offer bought and its pay-by-link page returned: the screen waits for the charge. */
    private fun prepaidPaidByLink(): String {
        val digits = registeredUpToPayment()
        buyFirstPrepaidOffer(logInToPaymentChoice(digits))
        val page = payByLinkPage("+48$digits")
        // Finishing a page whose URL is the last loaded one plus "/return" counts as the bank
        // returning, and the screen goes back to the offers to wait.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl + "/return")
        app.waitFor(R.id.registerPrepaidFragment)
        return "+48$digits"
    }

    @Test
    fun aPrepaidChargePushBeforeTheMoneyArrivesKeepsCheckingTheBalanceUntilItDoes() {
        val phone = prepaidPaidByLink()
        // The success push arrives while the purchase is still unpaid in StandIns.backend.
        push(PushAction.PREPAID_CHARGE_SUCCESS)
        // After 12000 ms the screen has still not moved on, because the balance has not changed.
        app.idle(12000)
        assertEquals(R.id.registerPrepaidFragment, app.navHost.navController.currentDestination?.id)
        // No second push is sent: paying is enough for the screen's own balance checks to reach
        // the home screen.
        StandIns.backend.payAll(phone)
        app.waitFor(R.id.homeFragment)
    }

    @Test
    fun aFailedPrepaidChargeShowsTheBanksMessageAndTheOffersStay() {
        val phone = prepaidPaidByLink()
        // The failure push's body is what the dialog shows.
        push(PushAction.PREPAID_CHARGE_FAILED, body = "Payment rejected")
        assertTrue(app.texts(app.dialog().window!!.decorView).contains("Payment rejected"))
        press(R.string.common_close)
        // Waits 6000 ms after closing, then checks that the screen stays on the offers and that
        // nothing was credited.
        app.idle(6000)
        assertEquals(R.id.registerPrepaidFragment, app.navHost.navController.currentDestination?.id)
        assertEquals(0L, client(phone).prepaidBalance)
    }

    @Test
    fun registrationOffersNoPrepaidWhenRemoteConfigTurnsItOff() {
        val digits = registeredUpToPayment()
        val choice = logInToPaymentChoice(digits) {
            // Sets the flag through the started hook, so it is already false when the payment
            // choice first reads remote config.
            val task = Firebase.remoteConfig.setDefaultsAsync(mapOf("registration_prepaid_enabled" to false))
            // setDefaultsAsync returns a Task, and the test waits for it to complete before going
            // on.
            app.waitUntil { task.isComplete }
        }
        assertEquals(View.GONE, choice.binding.registerPaymentPrepaidLayout.visibility)
        assertEquals(View.GONE, choice.binding.registerPaymentDivider.visibility)
        // Puts back the defaults from res/xml/remote_config_defaults.xml so the false flag does
        // not carry into other tests.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).let { task -> app.waitUntil { task.isComplete } }
    }

    @Test
    fun aFailedCardChargeDuringRegistrationOffersTheCardFormAgain() {
        val digits = registeredUpToPayment()
        val choice = logInToPaymentChoice(digits)
        // No option is clicked: the choice as it first shows leads straight to the cards screen.
        choice.binding.button.performClick()
        app.waitFor(R.id.registerPaymentCardsFragment)
        (app.screen<RegisterPaymentCardsFragment>().binding as FragmentRegisterPaymentCardsBindingImpl).mboundView1.performClick()
        val page = espagoPage()
        handOverToken(page, "tok_7777")
        app.waitUntil { shadowOf(page).lastLoadedUrl?.endsWith("/3ds") == true }
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://app.example/cards/return")
        underLoader(R.id.registerPaymentCardsFragment)
        push(PushAction.CARD_CHARGE_FAILED, body = "The bank refused the card")
        assertTrue(app.texts(app.dialog().window!!.decorView).contains("The bank refused the card"))
        // The failure dialog cannot be cancelled, so only its buttons leave it.
        assertFalse(shadowOf(app.dialog()).isCancelable)
        press(R.string.error_try_again)
        // Passes only if "try again" opens the Espago page again and its bridge is registered.
        espagoPage()
    }

    @Test
    fun aLoneCardCannotBeDeletedAndTheEspagoErrorLeavesTheCardsAsTheyWere() {
        val phone = app.startLoggedIn()
        val cards = openPersonalCards()
        // With a single card, its row offers no delete.
        assertEquals(View.GONE, row(cards.binding.cardRecycler, 0).listPaymentsDeleteCard.visibility)
        // backButton is the button that opens the card form.
        cards.binding.backButton.performClick() // "add a new card"
        val page = espagoPage()
        val bridge = shadowOf(page).getJavascriptInterface("Pandroid")
        // onError(String) on the Pandroid bridge, called like onSuccess in handOverToken. Its
        // message is what the dialog shows.
        Thread { bridge.javaClass.getMethod("onError", String::class.java).invoke(bridge, "Card expired") }.apply { start(); join() }
        assertTrue(app.texts(app.dialog().window!!.decorView).contains("Card expired"))
        press(R.string.common_close)
        app.waitFor(R.id.paymentAddCardFragment)
        // The failed attempt leaves the client with its one card.
        assertEquals(1, client(phone).cards.size)
    }
}
