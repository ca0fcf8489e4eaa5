/*
 * Drives the app through Robolectric from its launch against StandIns.backend, covering the
 * settings hub, password change, account deletion, the menu's documents and help, update gating,
 * the country picker, consents, profile switching, language and business profiles. Each test gets
 * its own AppRobot, set up before and torn down after, and reaches screens the way a user does:
 * map() finds the map inside the home screen's nested host, menu() opens the side menu from it,
 * and openSettings() goes on from the menu. Tests shape server state by editing StandIns.backend's
 * data or client records before acting, then read those records back to check what the app sent.
 * Where a test changes the minimal version, the default Locale or the Phrase locale, it puts them
 * back in a finally block.
 */
package eu.cyrotix.ui.settings

import androidx.navigation.fragment.NavHostFragment
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.map.MapFragment
import android.view.View
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.deletion.confirmation.DeleteAccountConfirmationFragment
import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountEndingConfirmationFragment
import eu.cyrotix.ui.deletion.email_confirm.DeleteAccountEmailConfirmationFragment
import eu.cyrotix.ui.deletion.reason.DeleteReasonAdapter
import eu.cyrotix.ui.deletion.reason.DeleteReasonFragment
import eu.cyrotix.ui.deletion.reason.description.DeleteReasonDescriptionFragment
import eu.cyrotix.ui.password.change.ChangePasswordFragment
import eu.cyrotix.ui.privacy.PrivacyFragment
import android.content.Intent
import eu.cyrotix.ui.country.CountryCodeSelectorDialog
import eu.cyrotix.ui.help.HelpFragment
import eu.cyrotix.ui.login.LoginFragment
import eu.cyrotix.ui.registration.phone.RegisterPhoneFragment
import eu.cyrotix.ui.update.UpdateFragment
import eu.cyrotix.ui.webview.WebViewFragment
import java.util.Locale
import eu.cyrotix.ui.databinding.ListAgreementsBinding
import eu.cyrotix.ui.databinding.FragmentProfilesBindingImpl
import eu.cyrotix.ui.settings.agreements.AgreementsAdapter
import eu.cyrotix.ui.settings.agreements.AgreementsFragment
import androidx.preference.PreferenceManager
import com.google.gson.JsonParser
import com.ixmevel.android.sdk.Phrase
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.domain.repos.ReservationRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import eu.cyrotix.ui.settings.language.LanguageFragment
import eu.cyrotix.ui.profile.business.BusinessProfileFragment
import eu.cyrotix.ui.profile.ProfilesFragment
import org.junit.After
import org.robolectric.RuntimeEnvironment
import standins.BackendStandIn
import translations.TranslationsStandIn
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import standins.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * JUnit makes a new instance of the class for each test method, so every test works with a
     * fresh robot.
     */
    private val app = AppRobot()

    /**
     * Must run before any test step: every helper below goes through the robot this prepares.
     */
    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    /**
     * The map is not a child of app.navHost: HomeFragment keeps its own NavHostFragment
     * (homeNavHost), and the map is looked up in that nested host's fragments.
     */
    private fun map(): MapFragment {
        val home = app.screen<HomeFragment>()
        val host = home.childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment
        return app.screen<MapFragment>(host)
    }

    /** Waits for [destination] and for the loader dialog that loading screens show over it to close. */
    private fun settle(destination: Int) {
        // The first wait only proves the destination was reached; a loading screen may open its
        // loader dialog right after.
        app.waitFor(destination)
        // Only DialogFragments in app.navHost's child manager count here, so a dialog held by
        // another fragment manager is not waited for.
        app.waitUntil { app.navHost.childFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment } }
        // Waiting for the destination again confirms it is still the current one after the loader
        // closed, not only before it opened.
        app.waitFor(destination)
    }

    /**
     * frame4 is the side menu's row that leads to settings; the return type lets app.screen infer
     * which fragment to fetch.
     */
    private fun openSettings(): SettingsFragment {
        menu().frame4.performClick()
        app.waitFor(R.id.settingsFragment)
        return app.screen()
    }

    /**
     * Each settings row is opened and left again with back, so one broken entry stops the loop at
     * that row.
     */
    @Test
    fun job49SettingsHubShowsTheVersionAndOpensItsEntries() {
        app.startLoggedIn()
        val settings = openSettings()
        app.assertReadable("settings")
        // The version row joins the menu_version string, one space and the view model's
        // appVersion; with a label of "Version" and appVersion "1.2.3" it must read exactly
        // "Version 1.2.3".
        assertEquals(app.activity.getString(R.string.menu_version) + " " + settings.viewModel.appVersion, settings.binding.item6Text.text.toString())
        // Pairs each settings row with the destination its click must reach.
        val entries = listOf(settings.binding.item1Text to R.id.languageFragment, settings.binding.item2Text to R.id.profilesFragment,
            settings.binding.item3Text to R.id.agreementsFragment, settings.binding.item4Text to R.id.privacyFragment,
            settings.binding.item5Text to R.id.changePasswordFragment)
        for ((item, destination) in entries) {
            item.performClick()
            // settle rather than waitFor, since some of these screens load behind a loader dialog.
            settle(destination)
            app.activity.onBackPressedDispatcher.onBackPressed()
            // Waiting for settings before the next click keeps each row's click from landing on
            // the previous screen.
            app.waitFor(R.id.settingsFragment)
        }
    }

    /**
     * The wrong old password is refused by the server, not by the form: the button is enabled once
     * both new fields match.
     */
    @Test
    fun job50ChangePasswordRefusesAWrongOldPasswordAndChangesItWithTheRightOne() {
        val phone = app.startLoggedIn()
        openSettings().binding.item5Text.performClick()
        app.waitFor(R.id.changePasswordFragment)
        app.assertReadable("change-password")
        val binding = app.screen<ChangePasswordFragment>().binding
        binding.previousPasswordEditText.setText("Wrong-456")
        binding.newPasswordPasswordEditText.setText("Better-789")
        binding.changePasswordRepeatPassInput.setText("Better-789")
        // Gives the form a second of looper time to validate the three fields before isEnabled is
        // read.
        app.idle(1000)
        assertTrue(binding.changePasswordButton.isEnabled)
        binding.changePasswordButton.performClick()
        val dialog = app.dialog()
        // The refusal shows as a dialog whose text holds error_invalid_password.
        assertTrue(app.texts(dialog.window!!.decorView).contains(app.activity.getString(R.string.error_invalid_password)))
        dialog.dismiss()

        // Only the old password is replaced; both new-password fields keep "Better-789" from the
        // first try.
        binding.previousPasswordEditText.setText(app.password)
        app.idle(1000)
        binding.changePasswordButton.performClick()
        app.waitFor(R.id.homeFragment)
        // Logging in with the new password only succeeds if the change reached StandIns.backend.
        app.await(app.get<LoginUseCase>().login(phone, "Better-789"))
    }

    @Test
    fun job56DeleteAccountRunsTheWholeChainToLogout() {
        val phone = app.startLoggedIn()
        openSettings().binding.item4Text.performClick()
        app.waitFor(R.id.privacyFragment)
        app.assertReadable("privacy")
        app.screen<PrivacyFragment>().binding.deleteAccountButton.performClick()
        app.waitFor(R.id.deleteAccountEmailConfirmationFragment)
        val email = app.screen<DeleteAccountEmailConfirmationFragment>()
        // The code is typed only once the code button's label contains "client", so the screen has
        // filled it before input arrives.
        app.waitUntil { email.binding.deleteAccountCodeBtn.text.contains("client") }
        // emailCodeFor returns the code StandIns.backend issued for this phone; typing it is
        // enough to move on, with no submit click.
        email.binding.pinCode.setText(StandIns.backend.emailCodeFor(phone))
        app.waitFor(R.id.deleteAccountConfirmationFragment)
        app.screen<DeleteAccountConfirmationFragment>().binding.deleteAccountConfirmationNextBtn.performClick()
        app.waitFor(R.id.deleteAccountReasonFragment)
        val reasons = app.screen<DeleteReasonFragment>().binding.deleteAccountReasonRecycler
        // findViewHolderForAdapterPosition gives null until the row is laid out, so the first
        // reason is clicked only after that.
        app.waitUntil { reasons.findViewHolderForAdapterPosition(0) != null }
        (reasons.findViewHolderForAdapterPosition(0) as DeleteReasonAdapter.ViewHolder).binding.reasonText.performClick()
        app.waitFor(R.id.deleteReasonDescriptionFragment)
        val description = app.screen<DeleteReasonDescriptionFragment>().binding
        description.deleteAccountReasonDescriptionInput.setText("Moving abroad")
        // A second of idle lets the description's input handling run before continue is pressed.
        app.idle(1000)
        description.deleteAccountReasonDescriptionContinueBtn.performClick()
        app.waitFor(R.id.deleteAccountEndingConfirmationFragment)
        app.assertReadable("delete-account-ending")
        app.screen<DeleteAccountEndingConfirmationFragment>().binding.deleteAccountConfirmationNextBtn.performClick()
        val dialog = app.dialog()
        assertTrue(app.texts(dialog.window!!.decorView).contains(app.activity.getString(R.string.delete_account_finished)))
        // The client is already flagged deleted while the finished dialog shows, so the deletion
        // happens on the ending screen's button, not on the dialog's.
        assertTrue(StandIns.backend.clients[phone]!!.deleted)
        // dialogCustomBlueBtn comes from the base UI module's R, not this module's.
        dialog.window!!.decorView.findViewById<View>(eu.cyrotix.base.ui.R.id.dialogCustomBlueBtn)!!.performClick()
        // After deletion the session ends and the app returns to the login screen.
        app.waitFor(R.id.loginFragment)
    }

    /**
     * Clicks the map's menu button, idles 500 ms for the menu to open and returns the menu view's
     * binding; menuView is nullable and the !! fails if it was never inflated.
     */
    private fun menu() = map().let { it.binding.menuButton.performClick(); app.idle(500); it.binding.menuView!!.binding }

    @Test
    fun job53DocumentsOpenInTheWebViewAndTheRulesAsAPdf() {
        app.startLoggedIn()
        menu().label5.performClick()
        app.waitFor(R.id.webViewFragment)
        // The WebView's shadow records the last URL passed to it, so the loaded page can be read
        // without network access.
        val url = shadowOf(app.screen<WebViewFragment>().binding.webView).lastLoadedUrl
        // The expected URL uses Locale.getDefault().language, so it follows whatever locale the
        // test process runs with.
        assertEquals("https://citydrive.example/" + Locale.getDefault().language + "/faq", url)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor(R.id.homeFragment)
        menu().label7.performClick()
        // nextStartedActivity takes the next intent the application started; the rules open
        // through an external VIEW intent, not an in-app destination.
        val pdf = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        // Only the .pdf ending is checked, not the host or path.
        assertTrue(pdf.dataString!!, pdf.dataString!!.endsWith(".pdf"))
    }

    @Test
    fun job54HelpDialsTheHotlineAndWritesAnEmailWithTheDeviceDetails() {
        val phone = app.startLoggedIn()
        menu().actionButton.performClick()
        app.waitFor(R.id.helpFragment)
        app.assertReadable("help")
        val help = app.screen<HelpFragment>().binding
        help.firstSection.performClick()
        // The hotline opens the dialer with a tel URI; nothing is called.
        val dial = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        // A second passes between the two clicks before the email section is pressed.
        app.idle(1000)
        help.thirdSection.performClick()
        val chooser = shadowOf(app.activity.application).nextStartedActivity
        // The email goes out through a chooser that wraps the send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated; the typed form needs a newer API level.
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        // A SEND intent with a mailto selector limits the chooser to email apps while still
        // carrying the body extra.
        assertEquals("mailto", email.selector!!.data!!.scheme)
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body's digits must contain the phone without its '+': "+48123456789" gives
        // "48123456789", found even if the body spaces the number out; the body must also hold the
        // versionName that Koin provides.
        assertTrue(body, body.filter { it.isDigit() }.contains(phone.drop(1)) && body.contains(GlobalContext.get().get<String>(named("versionName"))))
    }

    @Test
    fun job59AMinimumVersionAboveTheAppsForcesTheUpdateScreen() {
        // The config object is edited in place inside StandIns.backend's data, so the app reads
        // the new value on its next config request.
        val config = StandIns.backend.data.getAsJsonObject("config")
        val minimal = config["androidMinimalVersion"].asString
        // A minimal version above the app's own sends the start to the update screen; app.start
        // waits for that destination.
        config.addProperty("androidMinimalVersion", "999.0.0")
        try {
            app.start(R.id.updateFragment)
        } finally {
            // Put back in finally, once the app has read it, so a failed start leaves the config
            // as it was for later tests.
            config.addProperty("androidMinimalVersion", minimal)
        }
        app.assertReadable("update")
        app.screen<UpdateFragment>().binding.updateButton.performClick()
        val store = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent must name this app by its package in an id parameter.
        assertTrue(store.dataString!!, store.dataString!!.contains("id=" + app.activity.packageName))
    }

    @Test
    fun job1ARecommendedUpdateGoesOnToTheSessionCheckFromItsDialog() {
        // A recommended version above the app's only shows a dialog over the splash screen; it
        // does not block the start.
        StandIns.backend.data.getAsJsonObject("config").addProperty("androidRecomendedVersion", "999.0.0")
        app.start(R.id.splashFragment)
        val dialog = app.dialog()
        assertTrue(app.texts(dialog.window!!.decorView).contains(app.activity.getString(R.string.recommended_update_title)))
        app.assertReadable("recommended-update")
        // The dialog's blue button continues the start; with no session the login screen follows.
        dialog.window!!.decorView.findViewById<View>(eu.cyrotix.base.ui.R.id.dialogCustomBlueBtn)!!.performClick()
        app.waitFor(R.id.loginFragment)
    }

    @Test
    fun job60CountryCodePickerFiltersAndSetsTheLoginCountry() {
        // app.start() without logging in lands on the login screen.
        app.start()
        app.idle(1000)
        app.screen<LoginFragment>().binding.countrySpinner.performClick()
        // The picker is a navigation destination, so waitFor can wait on its id.
        app.waitFor(R.id.countryCodeSelectorDialog)
        val picker = app.navHost.childFragmentManager.fragments.filterIsInstance<CountryCodeSelectorDialog>().single()
        app.waitUntil { picker.viewModel.countries.isNotEmpty() }
        // The country is looked up by code so the test holds whatever display name the locale
        // gives it.
        val germany = picker.viewModel.countries.first { it.code == "DE" }
        // Typing the first four characters of the name filters the list; a name of "Germany" would
        // type "Germ".
        picker.binding.searchInput.setText(germany.displayName.take(4))
        app.idle(500)
        val list = picker.binding.recyclerView
        app.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        app.assertReadable("country-code-picker")
        // Every remaining row must contain the typed text, in any case and at any place in its
        // name.
        assertTrue(picker.adapter.countries.all { it.displayName.contains(germany.displayName.take(4), ignoreCase = true) })
        // The row is found in the adapter's filtered list, where its index can differ from the
        // full list's.
        val row = (0 until picker.adapter.itemCount).first { picker.adapter.countries[it].code == "DE" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        app.waitFor(R.id.loginFragment)
        assertEquals("DE", app.screen<LoginFragment>().viewModel.countryLive.value?.code)
    }

    @Test
    fun job60TheRegistrationPhoneCountryRowSetsTheCallingCode() {
        app.start()
        app.screen<LoginFragment>().binding.signUpButton.performClick()
        app.waitFor(R.id.registerPhoneFragment)
        val phone = app.screen<RegisterPhoneFragment>()
        // The country label is filled before the picker opens, so the label read afterwards
        // reflects the pick.
        app.waitUntil { phone.binding.phoneInputCountryLabel.text.isNotEmpty() }
        phone.binding.phoneInputField.performClick()
        app.waitFor(R.id.countryCodeSelectorDialog)
        val picker = app.navHost.childFragmentManager.fragments.filterIsInstance<CountryCodeSelectorDialog>().single()
        app.waitUntil { picker.adapter.countries.any { it.code == "DE" } }
        val list = picker.binding.recyclerView
        // The index is taken from the adapter's list, which at this point is unfiltered.
        val row = picker.adapter.countries.indexOfFirst { it.code == "DE" }
        // The row may lie off screen; scrolling lets it be laid out so a view holder exists to
        // click.
        list.scrollToPosition(row)
        app.waitUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        app.waitFor(R.id.registerPhoneFragment)
        // Picking Germany sets the calling code label to "+49".
        assertEquals("+49", app.screen<RegisterPhoneFragment>().binding.phoneInputCountryLabel.text.toString())
        app.assertReadable("register-phone-country")
    }

    /**
     * Maps each agreement's id to the binding of its row in the list.
     */
    private fun agreementRows(fragment: AgreementsFragment): Map<String, ListAgreementsBinding> {
        val list = fragment.binding.agreementsList
        // Waits until agreements are loaded and the last row has a view holder, so the list is
        // fully bound.
        app.waitUntil { fragment.adapter.agreements.isNotEmpty() && list.findViewHolderForAdapterPosition(fragment.adapter.itemCount - 1) != null }
        return fragment.adapter.agreements.indices.associate {
            // Each row is scrolled into view and drawn before its view holder is read, since an
            // unlaid-out row gives null.
            list.scrollToPosition(it)
            app.idleAndDraw()
            fragment.adapter.agreements[it].id to (list.findViewHolderForAdapterPosition(it) as AgreementsAdapter.ViewHolder).binding
        }
    }

    @Test
    fun job52ConsentsShowWhatWasGivenAndSaveAWithdrawal() {
        val phone = app.startLoggedIn()
        openSettings().binding.item3Text.performClick()
        settle(R.id.agreementsFragment)
        val rows = agreementRows(app.screen())
        // Every consent starts ticked for a freshly signed-up client.
        assertTrue(rows.values.all { it.checkbox.isChecked })
        // Loaded: the loader frame is gone and the consents, their note and Save show in its place.
        val loaded = app.screen<AgreementsFragment>().binding as eu.cyrotix.ui.databinding.FragmentAgreementsBindingImpl
        // isShown also checks each parent's visibility: the loader frame must be hidden and the
        // list, its note and Save visible.
        assertEquals(listOf(false, true, true, true), listOf(loaded.mboundView1, loaded.agreementsList, loaded.emptyText, loaded.actionButton).map { it.isShown })
        app.assertReadable("consents")
        // Unticking agr-3 is the only change before saving.
        rows.getValue("agr-3").checkbox.performClick()
        app.idle()
        app.screen<AgreementsFragment>().binding.actionButton.performClick()
        // Saving returns to the home screen.
        app.waitFor(R.id.homeFragment)
        // Reads the consents StandIns.backend recorded for this client after the save.
        val consents = StandIns.backend.clients.getValue(phone).consents.map { it.asJsonObject }
        assertEquals(false, consents.first { it["agreementId"].asString == "agr-3" }["accepted"].asBoolean)
        // agr-1 stays accepted, so only the withdrawn consent changes.
        assertEquals(true, consents.first { it["agreementId"].asString == "agr-1" }["accepted"].asBoolean)

        // Again through the privacy screen's consents row.
        openSettings().binding.item4Text.performClick()
        // The privacy screen's consents row opens the same consents screen, which reloads from the
        // server.
        app.waitFor(R.id.privacyFragment)
        app.assertReadable("privacy")
        app.screen<PrivacyFragment>().binding.agreementsContainer.performClick()
        settle(R.id.agreementsFragment)
        val again = agreementRows(app.screen())
        // The reloaded list shows the withdrawal as saved, while agr-4 stays ticked.
        assertEquals(false, again.getValue("agr-3").checkbox.isChecked)
        assertEquals(true, again.getValue("agr-4").checkbox.isChecked)
    }

    @Test
    fun job52ConsentsTickedBackAsLoadedLeaveSaveOff() {
        app.startLoggedIn()
        openSettings().binding.item3Text.performClick()
        settle(R.id.agreementsFragment)
        val rows = agreementRows(app.screen())
        // Unticking and ticking agr-3 again brings the form back to what was loaded.
        rows.getValue("agr-3").checkbox.performClick()
        app.idle()
        rows.getValue("agr-3").checkbox.performClick()
        app.idle()
        // With nothing different from the loaded state, Save stays disabled.
        assertFalse(app.screen<AgreementsFragment>().binding.actionButton.isEnabled)
    }

    /** As AppRobot.startLoggedIn, with [prepare] run on the stand-in's new client before the log-in. */
    private fun startLoggedIn(prepare: (BackendStandIn.Client) -> Unit): String {
        // Each call makes a new number, so the client record is new to StandIns.backend.
        val digits = app.newDigits()
        app.signUp("+48$digits", complete = true)
        // prepare edits the client record before the app logs in, so the app reads the changed
        // record on its first load.
        prepare(StandIns.backend.clients.getValue("+48$digits"))
        // commit writes synchronously, so PUSH_SENT is stored before app.start reads preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("PUSH_SENT", true).commit()
        app.start()
        app.enterPhone(digits)
        app.waitFor(R.id.loginPasswordFragment)
        val binding = app.screen<LoginPasswordFragment>().binding
        binding.passwordInput.setText(app.password)
        app.idle(1000)
        binding.submitButton.performClick()
        app.waitFor(R.id.homeFragment)
        // Returns the full number with its +48 prefix, the key of the client in
        // StandIns.backend.clients.
        return "+48$digits"
    }

    @Test
    fun job47MenuTabsSwitchTheActiveProfile() {
        // The client gets a business profile with id bp-1 before logging in.
        val phone = startLoggedIn { client ->
            client.businessProfiles.add(JsonParser.parseString("""{"id": "bp-1", "name": "Northern Logistics", "taxNumber": "5840000016",
                "address": {"city": "Gdansk", "country": "PL", "street": "Portowa", "streetNumber": "1", "zipCode": "80-001"}}""").asJsonObject)
        }
        val profiles = app.get<ProfilesRepository>()
        val menu = menu()
        // The tabs only switch once the menu's view model has loaded the profiles.
        app.waitUntil { map().menuViewModel.profiles.value != null }
        // Tab 1 is business, tab 0 private.
        menu.tabLayout.getTabAt(1)!!.select()
        app.idle()
        assertEquals(ProfileType.BUSINESS, profiles.getProfileType())
        // The business profile's id comes from the record added before login.
        assertEquals("bp-1", app.await(profiles.getProfileId()))
        menu.tabLayout.getTabAt(0)!!.select()
        app.idle()
        assertEquals(ProfileType.PRIVATE, profiles.getProfileType())
        // The private profile's id is the client's own id.
        assertEquals(StandIns.backend.clients.getValue(phone).id, app.await(profiles.getProfileId()))
    }

    @Test
    fun job47WithoutABusinessProfileTheBusinessTabKeepsThePrivateProfile() {
        app.startLoggedIn()
        val menu = menu()
        app.waitUntil { map().menuViewModel.profiles.value != null }
        app.assertReadable("menu")
        // With no business profile, selecting the business tab must leave the private profile
        // active.
        menu.tabLayout.getTabAt(1)!!.select()
        app.idle()
        assertEquals(ProfileType.PRIVATE, app.get<ProfilesRepository>().getProfileType())
        // profileEnabled false shows the menu offers no profile choice for this client.
        assertEquals(false, map().menuViewModel.profileEnabled.value)
    }

    @Test
    fun job47ASwitchDuringAReservationIsRefusedWithItsMessage() {
        val phone = "+48" + app.newDigits()
        app.signUp(phone, complete = true)
        val client = StandIns.backend.clients.getValue(phone)
        // The reservation is made inside onMap's block, so it exists by the time the map and menu
        // load.
        app.onMap(phone) { app.await(app.get<ReservationRepository>().createReservation("car-1", VehicleType.CAR, client.id, ProfileType.PRIVATE, null, client.cards.single()["paymentProfileId"].asString)) }
        app.waitUntil { map().menuViewModel.reservationDetails != null }
        val menu = menu()
        menu.tabLayout.getTabAt(1)!!.select()
        // Switching during a reservation opens a dialog holding
        // menu_profile_change_during_reservation.
        assertTrue(app.texts(app.dialog().window!!.decorView).contains(app.activity.getString(R.string.menu_profile_change_during_reservation)))
        // The tab selection falls back to the private tab.
        assertEquals(0, menu.tabLayout.selectedTabPosition)
    }

    @Test
    fun job51ChangingTheLanguageLoadsItsTranslationsFromTheServer() {
        // Starts a local translations server that the app fetches its strings from.
        val server = TranslationsStandIn().start()
        val before = Locale.getDefault()
        try {
            // Only menu_version is served for "uk", so a change of that one string proves the
            // download.
            server.translations["uk"] = """<resources><string name="menu_version">Версія</string></resources>"""
            app.startLoggedIn()
            openSettings().binding.item1Text.performClick()
            app.waitFor(R.id.languageFragment)
            app.assertReadable("language")
            app.screen<LanguageFragment>().binding.ukButton.performClick()
            // The choice is stored under "language-code" in the default preferences.
            assertEquals("uk", PreferenceManager.getDefaultSharedPreferences(app.activity).getString("language-code", null))
            assertEquals("uk", Locale.getDefault().language)
            // waitUntil returns true once getString returns the served text instead of the bundled
            // one.
            assertTrue(app.waitUntil { app.activity.getString(R.string.menu_version) == "Версія" })
        } finally {
            // The default Locale is process-wide and the documents test builds its expected URL
            // from it, so it and the Phrase locale are put back here.
            Phrase.setLocale(null)
            Locale.setDefault(before)
            server.stop()
        }
    }

    @Test
    fun job48CompanyLookupFillsTheBusinessProfileThatIsCreated() {
        val phone = app.startLoggedIn()
        // Adds a flat number to the first company StandIns.backend returns for a lookup, so the
        // created profile must carry it through.
        StandIns.backend.data.getAsJsonArray("companies")[0].asJsonObject.getAsJsonObject("address").addProperty("flatNumber", "4")
        // Nothing in the app calls goToBusinessProfileCreate (see the report): the screen is opened through it.
        map().viewModel.dispatcher.goToBusinessProfileCreate()
        app.waitFor(R.id.businessProfileFragment)
        val form = app.screen<BusinessProfileFragment>()
        form.binding.countryText.performClick()
        app.waitFor(R.id.countryCodeSelectorDialog)
        val picker = app.navHost.childFragmentManager.fragments.filterIsInstance<CountryCodeSelectorDialog>().single()
        app.waitUntil { picker.viewModel.countries.isNotEmpty() }
        // Picks Poland in the picker: scroll to its row, let it lay out, then click it.
        picker.adapter.countries.indexOfFirst { it.code == "PL" }.let { picker.binding.recyclerView.scrollToPosition(it); app.idle(); picker.binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        app.waitFor(R.id.businessProfileFragment)
        assertEquals("PL", form.viewModel.countryCode.value)
        app.assertReadable("business-profile")

        // Typing the tax number starts the company lookup.
        form.binding.secondaryInput.setText("5840000016")
        // The lookup fills the company name into primaryInput.
        assertTrue(app.waitUntil { form.binding.primaryInput.text.toString() == "Northern Logistics" })
        app.idle(1000)
        assertTrue(form.binding.submitBtn.isEnabled)
        form.binding.submitBtn.performClick()
        // Creating the profile moves on to the screen that asks for a card.
        app.waitFor(R.id.askForAddCardFragment)
        val created = StandIns.backend.clients.getValue(phone).businessProfiles.single()
        assertEquals("Northern Logistics", created["name"].asString)
        assertEquals("5840000016", created["taxNumber"].asString)
        val address = created["address"].asJsonObject
        // The address fields must match the looked-up company: city, street, street number, postal
        // code and country.
        assertEquals(listOf("Gdansk", "Portowa", "1", "80-001", "PL"), listOf("city", "street", "streetNumber", "zipCode", "country").map { address[it].asString })
        // The ?. lets a missing flatNumber fail the assertion with null rather than throw.
        assertEquals("4", address["flatNumber"]?.asString)
    }

    @Test
    fun job48APolishPostalCodePastedWithoutItsDashIsFormatted() {
        app.startLoggedIn()
        map().viewModel.dispatcher.goToBusinessProfileCreate()
        app.waitFor(R.id.businessProfileFragment)
        val form = app.screen<BusinessProfileFragment>()
        // Sets the country straight on the view model instead of through the picker.
        form.viewModel.selectCountry("PL", false)
        // append edits the existing text as typing or pasting does, so the field's formatting
        // runs: "8000123" becomes "80" plus a dash plus "001", and the last two digits are
        // dropped.
        form.binding.sixthInput.text!!.append("8000123")
        assertEquals("80-001", form.binding.sixthInput.text.toString())
    }

    @Test
    fun job48TheProfilesFormEditsTheStoredBusinessProfile() {
        val phone = startLoggedIn { client ->
            client.businessProfiles.add(JsonParser.parseString("""{"id": "bp-1", "name": "Northern Logistics", "taxNumber": "5840000016",
                "address": {"city": "Gdansk", "country": "PL", "street": "Portowa", "streetNumber": "1", "flatNumber": "4", "zipCode": "80-001"}}""").asJsonObject)
        }
        openSettings().binding.item2Text.performClick()
        settle(R.id.profilesFragment)
        val form = app.screen<ProfilesFragment>().binding
        // The expected values show stateInput holding the street number and countryInput the flat
        // number.
        val fields = listOf(form.companyInput, form.vatInput, form.addressInput, form.stateInput, form.countryInput, form.zipInput, form.cityInput)
        assertEquals(listOf("Northern Logistics", "5840000016", "Portowa", "1", "4", "80-001", "Gdansk"), fields.map { it.text.toString() })
        // The postal code label is prefixed with the country code and " - ".
        assertTrue(form.zipLabel.text.contains("PL - "))
        app.assertReadable("profiles")
        (form as FragmentProfilesBindingImpl).mboundView0.let { it.scrollTo(0, it.getChildAt(0).height) }
        app.assertReadable("profiles-business")
        // With the form equal to the stored profile, Save is off.
        assertFalse(form.saveButton.isEnabled)

        form.companyInput.setText("")
        app.idle()
        // An empty company name keeps Save off.
        assertFalse(form.saveButton.isEnabled)
        form.companyInput.setText("Northern Logistics")
        form.addressInput.setText("Morska")
        app.idle()
        assertTrue(form.saveButton.isEnabled)
        form.saveButton.performClick()
        // Reads the stored street from StandIns.backend on each call, so waitUntil sees it change.
        val stored = { StandIns.backend.clients.getValue(phone).businessProfiles.single()["address"].asJsonObject["street"].asString }
        assertTrue(app.waitUntil { stored() == "Morska" })
        assertTrue(app.waitUntil { !form.saveButton.isEnabled }) // the saved profile is the stored one again
        assertEquals("Morska", form.addressInput.text.toString())
        // The label opens the country picker.
        form.errorLabel.performClick()
        app.waitFor(R.id.countryCodeSelectorDialog)
    }

    @Test
    fun job56AWrongDeletionCodeIsRefusedAndTheAccountStays() {
        val phone = app.startLoggedIn()
        openSettings().binding.item4Text.performClick()
        app.waitFor(R.id.privacyFragment)
        app.screen<PrivacyFragment>().binding.deleteAccountButton.performClick()
        app.waitFor(R.id.deleteAccountEmailConfirmationFragment)
        // The code StandIns.backend issued for this client.
        val code = StandIns.backend.emailCodeFor(phone)!!
        // Types a six-digit code that is sure to differ from the issued one: "222222" if the
        // issued code is "111111", else "111111".
        app.screen<DeleteAccountEmailConfirmationFragment>().binding.pinCode.setText(if (code == "111111") "222222" else "111111")
        // Waits for the dialog the wrong code brings up; its text is not checked.
        app.dialog()
        app.idle(1000)
        assertEquals(R.id.deleteAccountEmailConfirmationFragment, app.navHost.navController.currentDestination?.id)
        // The account stays in StandIns.backend, not flagged deleted.
        assertEquals(false, StandIns.backend.clients.getValue(phone).deleted)
    }
}
