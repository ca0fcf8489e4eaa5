package eu.cyrotix.ui.rental

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.observers.TaskDispatcher
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.bike.fault.BikeReportFaultFragment
import eu.cyrotix.ui.databinding.DialogTorbeNorBinding
import eu.cyrotix.ui.databinding.ListRentalEndingErrorBinding
import eu.cyrotix.ui.parking.costs.ParkingCostsDialog
import eu.cyrotix.ui.databinding.ViewActiveRentalBinding
import eu.cyrotix.ui.databinding.ViewMenuBinding
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import eu.cyrotix.ui.operations.list.RentalsReservationsListFragment
import eu.cyrotix.ui.rental.active.OpenerSlider
import eu.cyrotix.ui.rental.active.dradafen.DradaFenDialog
import eu.cyrotix.ui.rental.error.RentalErrorFragment
import eu.cyrotix.ui.rating.stars.RatingStarsFragment
import eu.cyrotix.ui.rental.summary.RentalSummaryFragment
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyDialog
import eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.BackendStandIn
import standins.StandIns

// Jobs 26-37 (a rental from its survey to its summary) from the app's start, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RentalJobsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own robot,
     * which `setUp` and `tearDown` delegate to.
     */
    private val app = AppRobot()
    /**
     * Set only by `renting`; reading it, or `rental`, before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var client: BackendStandIn.Client

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    private val rental get() = client.sharings.last()

    /** A complete, logged-in user renting [vehicleId] (the survey sent unless not [surveyDone]); returns the phone's digits. */
    private fun renting(vehicleId: String, type: VehicleType = VehicleType.CAR, surveyDone: Boolean = true): String {
        // Fresh digits per call, so each test signs up its own phone; the login screen is later
        // fed only these digits, without the `+48` prefix.
        val digits = app.newDigits()
        val phone = "+48$digits"
        app.signUp(phone, complete = true)
        // Logs in through the use case rather than the screens; `await` blocks until the result
        // arrives, so the steps below run logged in.
        app.await(app.get<LoginUseCase>().login(phone, app.password))
        app.await(app.get<AppCheckRepository>().activateAppCheck())
        client = StandIns.backend.clients.values.first { it.phone == phone }
        // Prepaid money pays the rental, so its end leaves no debt (a debt adds the status card to the map).
        client.prepaidBalance = 100_00
        // Starts a PRIVATE-profile rental paid from the first card's payment profile; only the
        // returned id is kept, for the survey below.
        val id = app.await(app.get<RentalRepository>().startRental(vehicleId, type, null, client.id, ProfileType.PRIVATE, null,
            client.cards.first()["paymentProfileId"].asString)).id
        if (surveyDone) {
            val surveys = app.get<SurveyRepository>()
            // The survey must be created before it is submitted; `!!` fails the test if creation
            // yields no survey, and the two empty lists send it with nothing attached.
            app.await(surveys.submitSurvey(app.await(surveys.createSurvey(id, vehicleId).map { it!! }), emptyList(), emptyList()))
        }
        // Returns the digits rather than the full phone, because `startRenting` types them into
        // the phone screen.
        return digits
    }

    /**
     * A complete user rents [vehicleId] through the app's repositories before the app starts ([surveyDone]: and sends
     * an empty damage survey; [ended]: and ends the rental), then logs in through the screens and waits for [first].
     */
    private fun startRenting(vehicleId: String, type: VehicleType = VehicleType.CAR, surveyDone: Boolean = true,
                             ended: Boolean = false, first: Int = R.id.homeFragment) {
        val digits = renting(vehicleId, type, surveyDone)
        // Ending happens before logout, so the app starts with no active rental.
        if (ended) app.await(app.get<RentalRepository>().endRental(rental.id, vehicleId))
        // Logging out makes `app.start()` open the login flow, whose screens the test then walks.
        app.get<LoginRepository>().logout()
        // `commit` writes synchronously, unlike `apply`, so the flag is stored before the app
        // starts and reads it.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("PUSH_SENT", true).commit()
        app.start()
        app.enterPhone(digits)
        app.waitFor(R.id.loginPasswordFragment)
        val binding = app.screen<LoginPasswordFragment>().binding
        binding.passwordInput.setText(app.password)
        // The typed password is given time to reach the form before the button state is checked.
        app.idle(1000)
        // The button is pressed only once it is enabled; a press on a disabled button would be
        // ignored.
        app.waitUntil(30) { binding.submitButton.isEnabled }
        binding.submitButton.performClick()
        // The first log-in of a test run loads most of the app's classes: it gets longer than a screen change.
        app.waitUntil(120) { app.navHost.navController.currentDestination?.id == first }
        // After the destination matches, the same screen is also awaited through the robot's usual
        // wait.
        app.waitFor(first)
    }

    /**
     * Flattens the tree depth-first, each parent before its children, with the root included; a
     * view that is not a `ViewGroup` ends the recursion.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The cast to `B` is unchecked, so a wrong `B` only fails where the caller uses the result.
     * `firstNotNullOf` throws if no view carries a data-binding tag.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B : ViewDataBinding> bindingOf(dialog: Dialog): B =
        views(dialog.window!!.decorView).firstNotNullOf { it.getTag(R.id.dataBinding) } as B

    /** The binding of class [B] somewhere on screen, once it shows. */
    private inline fun <reified B : ViewDataBinding> onScreen(): B {
        // `found` is assigned inside the condition, so the binding returned is the one from the
        // pass that succeeded.
        var found: B? = null
        // `B` is reified, so `as? B` really checks the class; bindings of other types on screen
        // are skipped.
        app.waitUntil(30) { found = views(app.activity.window.decorView).firstNotNullOfOrNull { it.getTag(R.id.dataBinding) as? B }; found != null }
        return found!!
    }

    /** Presses the button of the latest dialog that reads [text]. */
    private fun press(text: Int) {
        val label = app.activity.getString(text)
        // Buttons are `TextView`s, so they match here. The label must equal the whole text, and
        // `first` throws if no view in the dialog reads it.
        val button = views(app.dialog().window!!.decorView).first { it is TextView && it.text.toString() == label }
        button.performClick()
        app.idle()
    }

    @Test
    fun job26PreRentalSurveySkippedCompletesTheSurvey() {
        // The survey is left unsent, so after login the app opens on the pre-rental survey dialog
        // instead of the home screen.
        startRenting("car-1", surveyDone = false, first = R.id.torbeNorDialog)
        app.assertReadable("pre-rental-survey")
        bindingOf<DialogTorbeNorBinding>(app.dialog()).primaryButton.performClick()
        app.waitUntil(30) { rental.surveyCompleted }
        assertTrue(rental.surveyCompleted)
        app.waitFor(R.id.homeFragment)
    }

    @Test
    fun job28LockingTheCarDuringTheRentalPutsItOnStandby() {
        startRenting("car-1")
        val card = onScreen<ViewActiveRentalBinding>()
        // The card's details must load before the slider acts on the rental.
        app.waitUntil(30) { card.viewModel?.rentalDetailsLiveData?.value != null }
        app.assertReadable("rental-card")
        // The first `OpenerSlider` inside the opener is settled with `lock = true`, which leads to
        // the DradaFen dialog.
        views(card.vehicleOpener).filterIsInstance<OpenerSlider>().first().settle(arrive = true, unlock = false, lock = true)
        app.waitFor(R.id.dradaFenDialog)
        // The dialog is fetched as a fragment of the nav host to reach its view model and binding.
        val lock = app.navHost.childFragmentManager.fragments.filterIsInstance<DradaFenDialog>().first()
        app.waitUntil(60) { lock.viewModel.locked.value == true }
        app.assertReadable("lock-dialog")
        assertEquals("STANDBY", rental.status)
        assertEquals(true, lock.viewModel.locked.value)
        assertEquals(app.activity.getString(R.string.car_closing_title_closed), lock.binding.statusText.text.toString())
    }

    @Test
    fun job28AnOpenCarStandsAtTheOpenEndOfTheSlider() {
        startRenting("car-1")
        val card = onScreen<ViewActiveRentalBinding>()
        // As in the other card tests, details are awaited before the slider's position is read.
        app.waitUntil(30) { card.viewModel?.rentalDetailsLiveData?.value != null }
        // The stand-in's box frame reports the doors open (dradaFen false): the slider waits at its open end, to lock.
        assertEquals(100, views(card.vehicleOpener).filterIsInstance<OpenerSlider>().first().progress)
    }

    /** Ends the rental from its card, as the user does: the card's end, then Yes. */
    private fun endFromTheCard() {
        val card = onScreen<ViewActiveRentalBinding>()
        // Without loaded details, the end button would act on a card with no rental behind it.
        app.waitUntil(30) { card.viewModel?.rentalDetailsLiveData?.value != null }
        card.activeRentalExpandedCancelBtn.performClick()
        app.idle()
        app.assertReadable("rental-end-question")
        press(R.string.common_yes)
    }

    @Test
    fun job29To37EndingTheRentalLeadsThroughThePhotosToTheSummaryAndTheRating() {
        startRenting("car-1")
        endFromTheCard()
        app.waitUntil(30) { rental.end != null }
        assertEquals("ENDED", rental.status)
        app.waitFor(R.id.postRentalSurveyFragment)
        app.assertReadable("post-rental-survey")
        // Job 30b: a photo taken brings the survey back, which sends it with a missing washer fluid.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The first survey dialog's skip button leads to the photo screen.
        app.navHost.childFragmentManager.fragments.filterIsInstance<PostRentalSurveyDialog>().first().binding.skipButton.performClick()
        app.waitFor(R.id.postRentalSurveyPhotoFragment)
        val photo = app.screen<PostRentalSurveyPhotoFragment>()
        // Before a photo: the camera's shutter shows, Retake (and Next with it) not yet.
        assertTrue(photo.binding.takePictureBtn.isShown)
        assertFalse(photo.binding.continueButton.isShown)
        // Robolectric has no camera: the picture the camera view would deliver.
        photo.viewModel.photo.value = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        app.assertReadable("post-rental-photo")
        // With a picture already in the view model, this button returns to the survey.
        photo.binding.postRentalTakePhotoBtn.performClick()
        app.waitFor(R.id.postRentalSurveyFragment)
        // `last()` picks the survey dialog just shown, not an earlier instance still among the
        // fragments.
        val survey = app.navHost.childFragmentManager.fragments.filterIsInstance<PostRentalSurveyDialog>().last().binding
        app.assertReadable("post-rental-survey-photos")
        // Consent is ticked and idled before submitting.
        survey.consentCheckBox.performClick()
        app.idle()
        survey.submitButton.performClick()
        app.waitUntil(30) { rental.postRentalSurvey != null }
        assertTrue(rental.postRentalSurvey!!.contains("MISSING_WINDSHIELD_WIPER_FLUID"))
        assertTrue(rental.postRentalSurvey!!.contains(".jpg"))
        app.waitFor(R.id.rentalSummaryFragment)
        val summary = app.screen<RentalSummaryFragment>()
        // The summary fills in after load; the plate is read only once it is non-empty.
        app.waitUntil(30) { summary.binding.registrationNumber.number.isNotEmpty() }
        assertEquals("GD 1001A", summary.binding.registrationNumber.number)
        app.assertReadable("rental-summary")
        assertEquals(6, summary.viewModel.costItemsLive.value?.size)
        // `rental.cost` is in hundredths: 1234 becomes "12.34" or "12,34" depending on the locale,
        // and both sides swap '.' for ',' so the separator never decides the result.
        assertEquals("%.2f".format(rental.cost / 100.0).replace('.', ','), summary.viewModel.totalPriceLive.value?.replace('.', ','))
        // Going back from the summary opens the rating.
        app.activity.onBackPressedDispatcher.onBackPressed()
        // Job 31: five stars thank the user straight away.
        app.waitFor(R.id.ratingStarsFragment)
        val stars = app.screen<RatingStarsFragment>()
        // Robolectric has no fused location: the last position the screen's location client would hand over.
        TaskDispatcher(stars).onSuccess(Location("gps").apply { latitude = 54.3521; longitude = 18.6461 })
        assertEquals(54.3521, stars.location!!.latitude, 0.0)
        // Sets the rating on the bar directly; idling lets it reach `ratingLiveData`.
        stars.binding.ratingBar.rating = 5f
        app.idle()
        app.assertReadable("rating-stars")
        assertEquals(5f, stars.viewModel.ratingLiveData.value)
        stars.binding.rateButton.performClick()
        app.waitFor(R.id.ratingFinishedFragment)
    }

    @Test
    fun job29EndingInASpecialParkingZoneAsksToAcceptItsCost() {
        // `car-2` starts where the end asks for a zone cost.
        startRenting("car-2")
        endFromTheCard()
        app.waitFor(R.id.parkingCostsDialog)
        assertEquals(null, rental.end)
        // Its `cancelButton` is pressed, and the ending dialog follows.
        app.navHost.childFragmentManager.fragments.filterIsInstance<ParkingCostsDialog>().first().binding.cancelButton.performClick()
        // The ending dialog shows while the car locks (the end command is checked 20 s on).
        app.waitFor(R.id.rentalEndingDialog)
        app.assertReadable("rental-ending-dialog")
        // The wait allows for the delayed end check noted above.
        app.waitUntil(30) { rental.end != null }
        assertTrue("the zone's ending cost is charged", rental.cost >= 1000)
        app.waitFor(R.id.postRentalSurveyFragment)
    }

    @Test
    fun job29EndingOutsideEveryZoneShowsWhyAndTriesAgain() {
        startRenting("car-1")
        // The car stands outside every zone: the service refuses the end (RENTAL_0013).
        StandIns.backend.data.getAsJsonArray("cars").map { it.asJsonObject }.first { it["id"].asString == "car-1" }.addProperty("latitude", 54.45)
        endFromTheCard()
        app.waitFor(R.id.rentalErrorFragment)
        val error = app.screen<RentalErrorFragment>()
        val page = onScreen<ListRentalEndingErrorBinding>()
        // The page's image is awaited so that its texts are bound before they are compared.
        app.waitUntil(30) { page.image.drawable != null }
        // Title and message are compared as one pair, in order, against the strings of the
        // not-in-zone error.
        assertEquals(listOf(R.string.rental_error_not_cyrotix_zone_title, R.string.rental_error_not_cyrotix_zone_message).map { app.activity.getString(it) },
            listOf(page.title.text.toString(), page.message.text.toString()))
        app.assertReadable("rental-error")
        // Try again ends the rental again: refused again, the screen shows anew.
        error.binding.rentalErrorTryAgainBtn.performClick()
        // `!==` requires a new `RentalErrorFragment` instance, proving the retry navigated again
        // rather than leaving the old screen in place.
        assertTrue(app.waitUntil(30) { app.navHost.childFragmentManager.primaryNavigationFragment.let { it is RentalErrorFragment && it !== error } })
        app.screen<RentalErrorFragment>().binding.rentalErrorCloseBtn.performClick()
        app.waitFor(R.id.homeFragment)
        assertEquals(null, rental.end)
        assertTrue("the rental card shows again", onScreen<ViewActiveRentalBinding>().root.isShown)
    }

    @Test
    fun job32ABikeFaultIsReportedFromTheRentalCard() {
        startRenting("bike-1", VehicleType.BIKE)
        val card = onScreen<ViewActiveRentalBinding>()
        // As for cars, the bike's details must load before its buttons are used.
        app.waitUntil(30) { card.viewModel?.rentalDetailsLiveData?.value != null }
        app.assertReadable("bike-rental-card")
        assertTrue("a bike's card offers the fault report", card.activeRentalReportBikeFaultBtn.isShown)
        card.activeRentalReportBikeFaultBtn.performClick()
        app.waitFor(R.id.bikeReportFaultFragment)
        val report = app.screen<BikeReportFaultFragment>()
        app.assertReadable("bike-report-fault")
        // One fault box is ticked, then `secondaryBtn` sends the report.
        report.binding.lightFaultCheckbox.performClick()
        report.binding.secondaryBtn.performClick()
        app.waitUntil(30) { rental.bikeFaults.isNotEmpty() }
        assertEquals(listOf("BRAKES"), rental.bikeFaults)
    }

    @Test
    fun job33And34RefuelAndWashInstructionsOpenFromTheRentalCard() {
        startRenting("car-1")
        val card = onScreen<ViewActiveRentalBinding>()
        app.waitUntil(30) { card.viewModel?.rentalDetailsLiveData?.value != null }
        // `rentalButtonB` opens the refuel instructions; going back returns to home.
        card.rentalButtonB.performClick()
        app.waitFor(R.id.refuelInstructionFragment)
        app.assertReadable("refuel-instruction")
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor(R.id.homeFragment)
        // The card binding found before is used again after the back press, for the wash
        // instructions.
        card.rentalButtonC.performClick()
        app.waitFor(R.id.washInstructionFragment)
        app.assertReadable("wash-instruction")
    }

    @Test
    fun unlockingACarWhoseFrameReportsItOpenSendsNoCommand() {
        // Runs without starting the app: the rental exists only through the repositories.
        renting("car-1")
        // The stand-in's box frame reports the doors open (dradaFen false): only a lock needs a command.
        app.await(app.get<CheckCarDoorUseCase>().awaitCommandResult(true, "car-1", VehicleType.CAR))
        // The status stays ACTIVE, unlike the lock in job 28, which left STANDBY.
        assertEquals("ACTIVE", rental.status)
        assertEquals("", app.get<CheckCarDoorUseCase>().pendingCommandId)
    }

    @Test
    fun pollingWithoutARentalEndsQuietly() {
        renting("car-1")
        // The rental is ended before polling, so the client has no active rental to report.
        app.await(app.get<RentalRepository>().endRental(rental.id, "car-1"))
        // `test()` subscribes an RxJava test observer to the polling stream.
        val polling = app.get<CheckActiveRentalUseCase>().startPolling().test()
        // Waits up to 30 seconds for completion or an error before the checks run.
        polling.awaitTerminalEvent(30, java.util.concurrent.TimeUnit.SECONDS)
        // Polling must finish normally, emitting nothing and raising no error.
        polling.assertNoErrors().assertComplete().assertNoValues()
    }
}
