/*
 * Drives the app under Robolectric through three ways of cancelling a rental that has just
 * started: a car cancelled from its damage survey, a fresh bike cancelled from the active rental
 * card with a parking photo, and a bike started three hours earlier that asks for a reason first.
 * Each test gets its state from justRented. That helper sets up the user and rental through the
 * repositories, logs out, and then logs in again through the UI so the app opens on the expected
 * screen. The helpers walk the view tree to reach data bindings and dialog buttons that have no id
 * to look up. takePicture delivers a camera result through reflection. The looper is paused, so
 * each click is followed by app.idle or a wait before any state is read.
 */
package eu.cyrotix.ui.surveys

import android.Manifest
import android.graphics.Bitmap
import androidx.databinding.ViewDataBinding
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.SurveyRepository
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import eu.cyrotix.ui.bike.photo.LordeTraPhotoFragment
import eu.cyrotix.ui.databinding.ViewActiveRentalBinding
import java.io.ByteArrayOutputStream
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.DialogTorbeNorBinding
import eu.cyrotix.ui.surveys.prerental.TorbeNorFragment
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoFragment
import eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonFragment
import eu.cyrotix.ui.surveys.resign.SurveyResignFragment
import eu.cyrotix.ui.surveys.resign.bike.BikeSurveyResignFragment
import org.junit.After
import org.junit.Assert.assertEquals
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

// Job 27 (cancel a just-started rental from its damage survey) from the app's start, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ResignJobsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own robot and nothing
     * carries over from one test to the next.
     */
    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    /** A complete user has just rented [vehicleId] (its survey sent for a bike only) and logs in to [first]; returns the rental. */
    private fun justRented(vehicleId: String, type: VehicleType = VehicleType.CAR, first: Int = R.id.torbeNorDialog, hoursAgo: Long = 0): BackendStandIn.Sharing {
        val digits = app.newDigits()
        // Sign-up uses the full number with the +48 prefix, while logIn below is given only the
        // digits.
        val phone = "+48$digits"
        app.signUp(phone, complete = true)
        // Logs in through the use case rather than the screens, so the rental can be started over
        // the repositories before any UI is involved.
        app.await(app.get<LoginUseCase>().login(phone, app.password))
        app.await(app.get<AppCheckRepository>().activateAppCheck())
        // getValue throws if signUp registered no client under this phone.
        val client = StandIns.backend.clients.getValue(phone)
        // Pays with the first card's paymentProfileId; first() throws if the complete user has no
        // card.
        val id = app.await(app.get<RentalRepository>().startRental(vehicleId, type, null, client.id, ProfileType.PRIVATE, null,
            client.cards.first()["paymentProfileId"].asString)).id
        // Moves the newest sharing's start back by hoursAgo hours. For example, hoursAgo = 3
        // subtracts 10800 seconds, and the default 0 leaves the start as it is.
        client.sharings.last().let { it.start = it.start.minusSeconds(hoursAgo * 3600) }
        // Only a bike gets its survey created and submitted, with empty lists; the !! fails the
        // test if createSurvey yields null. A car keeps its survey open, and the car test expects
        // the survey dialog first.
        if (type == VehicleType.BIKE) app.get<SurveyRepository>().let { app.await(it.submitSurvey(app.await(it.createSurvey(id, vehicleId).map { s -> s!! }), emptyList(), emptyList())) }
        // Logs out so that the UI login below starts with the rental already in place.
        app.get<LoginRepository>().logout()
        // The user lets the app use the camera when it asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.logIn(digits, first)
        // The backend's own sharing object is returned, so later checks of end, status and
        // cancelReasons see what the app's requests change.
        return client.sharings.last()
    }

    /** From the survey's first question through a damage photo to the survey screen, which offers to resign. */
    private fun toSurvey() {
        (app.dialog().window!!.decorView.rootView.let { root -> allViews(root).firstNotNullOf { it.getTag(R.id.dataBinding) } } as DialogTorbeNorBinding)
            .secondaryButton.performClick()
        // The dialog's binding is found on the first view tagged with R.id.dataBinding, and the
        // cast fails if that binding is of another type. Its secondary button leads to the faults
        // question.
        app.waitFor(R.id.torbeNorFaultsFragment)
        val reasons = app.screen<TorbeNorReasonFragment>().binding
        // Clicking before the list has bound its first row would dereference null.
        app.waitUntil { reasons.reasonsList.findViewHolderForAdapterPosition(0) != null }
        app.assertReadable("pre-rental-reasons")
        // Only the first reason is ticked, so the survey later lists exactly one fault.
        reasons.reasonsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idle()
        reasons.confirmButton.performClick()
        app.waitFor(R.id.torbeNorPhotoFragment)
        val photo = app.screen<TorbeNorPhotoFragment>()
        // The picture the camera view would deliver.
        photo.viewModel.photoBitmap.value = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        app.idle()
        app.assertReadable("pre-rental-photo")
        photo.binding.submitButton.performClick()
        app.waitFor(R.id.torbeNorFragment)
    }

    /**
     * Returns a view followed by all its descendants, depth first; a view that is not a ViewGroup
     * yields only itself.
     */
    private fun allViews(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun job27ResigningFromTheSurveyCancelsTheRentalWithItsReasons() {
        // Uses the defaults: a car, with the survey dialog as the first screen after login.
        val rental = justRented("car-1")
        toSurvey()
        // The fault just photographed is listed on the survey.
        assertEquals(1, app.screen<TorbeNorFragment>().binding.faultsList.childCount)
        app.assertReadable("pre-rental-survey-faults")
        app.screen<TorbeNorFragment>().binding.addFaultButton.performClick()
        app.waitFor(R.id.surveyResignFragment)
        val resign = app.screen<SurveyResignFragment>()
        app.assertReadable("survey-resign")
        // Resigning starts disabled while no reason is ticked.
        assertEquals(false, resign.viewModel.canResignState.value)
        // A reason unticked again leaves nothing to resign with; the reasons go in the screen's order.
        resign.binding.changeOfPlansCheckBox.performClick()
        app.idle()
        resign.binding.changeOfPlansCheckBox.performClick()
        app.idle()
        assertEquals(false, resign.viewModel.canResignState.value)
        // otherCheckBox is ticked before carTooDirtyCheckBox, yet the check below expects
        // CAR_TOO_DIRTY first.
        resign.binding.otherCheckBox.performClick()
        resign.binding.carTooDirtyCheckBox.performClick()
        app.idle()
        assertEquals(true, resign.viewModel.canResignState.value)
        resign.binding.submitButton.performClick()
        // The cancel goes through asynchronously, so this polls until the sharing has an end.
        app.waitUntil(30) { rental.end != null }
        assertEquals("CANCELLED_BEFORE_ACTIVATION", rental.status)
        assertEquals(listOf("CAR_TOO_DIRTY", "OTHER"), rental.cancelReasons)
        app.waitFor(R.id.homeFragment)
    }

    /** The picture [camera] delivers to its listeners once taken. */
    private fun takePicture(camera: CameraView) {
        // Compresses a blank 64×48 bitmap to JPEG at quality 90, so the result carries real JPEG
        // bytes.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // The result is built through reflection: the nested Stub is made through its declared
        // constructor, and its data field is set to the JPEG bytes before the Stub goes to
        // PictureResult's constructor.
        val stub = Class.forName("com.otaliastudios.cameraview.PictureResult\$Stub").getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.javaClass.getField("data").set(stub, jpeg)
        val result = PictureResult::class.java.getDeclaredConstructor(stub.javaClass).apply { isAccessible = true }.newInstance(stub)
        @Suppress("UNCHECKED_CAST")
        val listeners = CameraView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }.get(camera) as List<CameraListener>
        // Iterates over a copy, so a listener that removes itself during onPictureTaken cannot
        // break the iteration.
        listeners.toList().forEach { it.onPictureTaken(result) }
        app.idle()
    }

    @Test
    fun job27ABikeRentalEndsWithAPhotoOfTheParkedBike() {
        // The bike's survey was already submitted in justRented, and home is expected right after
        // login.
        val rental = justRented("bike-1", VehicleType.BIKE, R.id.homeFragment)
        cancelFromCard()
        // Just started: the bike's photo is asked for straight away, no survey first.
        app.waitFor(R.id.lordeTraPhotoFragment)
        app.assertReadable("bike-parking-photo")
        takePicture(app.screen<LordeTraPhotoFragment>().binding.cameraPreview)
        app.waitUntil(30) { rental.end != null }
        assertEquals("CANCELLED_BEFORE_ACTIVATION", rental.status)
        app.waitFor(R.id.homeFragment)
    }

    /** Factors out opening the active rental card and confirming its cancel button. */
    private fun cancelFromCard() {
        var card: ViewActiveRentalBinding? = null
        // Waits until the active rental card's binding is found and its view model holds rental
        // details, so the cancel click does not land on an empty card.
        app.waitUntil(30) {
            card = allViews(app.activity.window.decorView).firstNotNullOfOrNull { it.getTag(R.id.dataBinding) as? ViewActiveRentalBinding }
            card?.viewModel?.rentalDetailsLiveData?.value != null
        }
        card!!.activeRentalExpandedCancelBtn.performClick()
        app.idle()
        val yes = app.activity.getString(R.string.common_yes)
        // The confirm button is found by its text matching common_yes in the activity's resources;
        // first throws if no TextView in the dialog matches.
        allViews(app.dialog().window!!.decorView).first { it is android.widget.TextView && it.text.toString() == yes }.performClick()
    }

    @Test
    fun job27BikeRentalOlderThanTwoHoursAsksWhyBeforeThePhoto() {
        // hoursAgo = 3 puts the start three hours back, beyond the two hours the test name gives,
        // so the reason screen comes before the photo.
        val rental = justRented("bike-1", VehicleType.BIKE, R.id.homeFragment, hoursAgo = 3)
        cancelFromCard()
        app.waitFor(R.id.bikeSurveyResignFragment)
        val resign = app.screen<BikeSurveyResignFragment>()
        app.assertReadable("bike-survey-resign")
        // Submit stays disabled until a reason is ticked.
        assertEquals(false, resign.viewModel.submitEnabledLive.value)
        resign.binding.changeOfPlansCheckBox.performClick()
        app.idle()
        assertEquals(true, resign.viewModel.submitEnabledLive.value)
        resign.binding.submitButton.performClick()
        // Without a bike problem the parked bike's photo comes next, with the reason ticked.
        app.waitFor(R.id.lordeTraPhotoFragment)
        takePicture(app.screen<LordeTraPhotoFragment>().binding.cameraPreview)
        app.waitUntil(30) { rental.end != null }
        // Only the one ticked reason is recorded.
        assertEquals(listOf("CHANGE_OF_PLANS"), rental.cancelReasons)
        app.waitFor(R.id.homeFragment)
    }
}
