package eu.cyrotix.ui.reservation

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.map.MapEventListener
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.domain.repos.ReservationRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.DialogReservationCancelSurveyBinding
import eu.cyrotix.ui.databinding.ListVehicleMapBinding
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.bike.qr.PrineLixFragment
import eu.cyrotix.ui.map.MapFragment
import eu.cyrotix.ui.offer.OfferFragment
import eu.cyrotix.ui.offer.OfferFragmentArgs
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserDialog
import eu.cyrotix.ui.reservation.active.ActiveReservationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.BackendStandIn
import standins.StandIns

// Jobs 22, 23 and 25 (the active reservation, its cancellation, a bike by its code) from the app's start,
// against the stand-ins of stubs/server. Robolectric has no Google map and no fused location: the test hands the
// map the user's position as the location client would; the rest goes through the screens' views.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ReservationJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    private lateinit var phone: String

    private fun client(): BackendStandIn.Client = StandIns.backend.clients[phone]!!

    private fun map(): MapFragment = app.map()

    /** Logs in (with a reservation of car-1 made before, if [reserved]) and stands 15 m from car-1 on the map. */
    private fun onMap(reserved: Boolean = false) {
        phone = "+48" + app.newDigits()
        app.signUp(phone, complete = true)
        app.onMap(phone) {
            if (reserved) app.await(app.get<ReservationRepository>().createReservation("car-1", VehicleType.CAR, client().id,
                ProfileType.PRIVATE, null, client().cards.single()["paymentProfileId"].asString))
            // The vehicle models are in before the start, so the app's first poll shows the card. While they load, a
            // second caller restarts their load and that poll's answer can be lost: the poll asks again 15 s later and
            // once more at once as it goes back to 60 s, and that answer could reach the map after a push cleared it.
            if (reserved) app.await(app.get<GetMetamodelsUseCase>().observeMetamodels().firstOrError())
        }
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The reservation card on the map, once it shows. */
    private fun reservationCard(): ActiveReservationView {
        app.waitUntil(30) { views(map().binding.placesList).any { it is ActiveReservationView } }
        return views(map().binding.placesList).filterIsInstance<ActiveReservationView>().single()
    }

    private inline fun <reified F : Fragment> shown(): F {
        app.waitUntil(30) { app.navHost.childFragmentManager.fragments.any { it is F && it.isResumed } }
        return app.navHost.childFragmentManager.fragments.filterIsInstance<F>().last()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B : ViewDataBinding> bindingOf(dialog: Dialog): B =
        views(dialog.window!!.decorView).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) } as B

    /** Presses the button of the latest dialog that reads [text]. */
    private fun press(text: Int) {
        val label = app.activity.getString(text)
        views(app.dialog().window!!.decorView).last { it.hasOnClickListeners() && app.texts(it).contains(label) }.performClick()
        app.idle()
    }

    /** The vehicle card shown on the map. */
    private fun vehicleCard(): ListVehicleMapBinding {
        var card: ListVehicleMapBinding? = null
        app.waitUntil(20) { card = views(map().binding.placesList).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ListVehicleMapBinding }; card != null }
        return card!!
    }

    private fun reserveOnMap() {
        val map = map()
        map.viewModel.onVehicleSelected(VehiclePosition(map.viewModel.vehicles.value!!.first { it.id == "car-1" }.vehicle))
        vehicleCard().reserveNowButton.performClick()
        app.waitUntil(30) { app.navHost.childFragmentManager.primaryNavigationFragment is ReservationConfirmFragment }
        val confirm = app.navHost.childFragmentManager.primaryNavigationFragment as ReservationConfirmFragment
        app.waitUntil(20) { confirm.viewModel.statusAvailable.value == true && app.navHost.navController.currentDestination?.id == R.id.reservationConfirmFragment }
        app.assertReadable("reservation-confirm")
        confirm.binding.confirmButton.performClick()
        val chooser = shown<PaymentProfileChooserDialog>()
        app.waitUntil(20) { (chooser.typesAdapter?.itemCount ?: 0) > 0 }
        app.assertReadable("payment-chooser")
        chooser.binding.confirmButton.performClick()
        app.waitFor(R.id.homeFragment)
    }

    @Test
    fun job22AReservationMadeShowsItsCardWithTimeAndDistance() {
        onMap()
        reserveOnMap()
        // Back on the map the active reservation is polled again; closing the car's card shows the reservation's card
        // with the free time and the distance.
        app.waitUntil(30) { map().reservationViewModel.reservationDetails.value != null }
        vehicleCard().imageThree.performClick()
        val card = reservationCard()
        val reservation = client().sharings.single()
        assertEquals(reservation.id, map().reservationViewModel.reservationDetails.value!!.id)
        app.waitUntil(10) { card.binding.titleText.text.isNotEmpty() }
        app.assertReadable("reservation-card")
        val texts = app.texts(card)
        assertTrue(texts.toString(), texts.contains(app.activity.getString(R.string.active_reservation_free)))
        assertTrue(texts.toString(), texts.containsAll(listOf("GD 1001A", "Citro C3")))
        val distance = map().reservationViewModel.distance.value!!.roundToInt()
        assertTrue(texts.toString(), distance < 50 && texts.contains(app.activity.getString(R.string.common_distance_to_m, distance)))
        assertEquals("car-1", map().reservationViewModel.reservationDetails.value!!.vehicle!!.id)
    }

    @Test
    fun job23CancelTheReservationWithReasons() {
        onMap(reserved = true)
        val map = map()
        reservationCard().binding.primaryButton.performClick()
        app.waitUntil(30) { app.navHost.navController.currentDestination?.id == R.id.reservationCancelSurveyFragment }
        val survey = bindingOf<DialogReservationCancelSurveyBinding>(app.dialog())
        app.idle(500)
        app.assertReadable("reservation-cancel-survey")
        // The reasons are ticked by their words: each word stands on the box that sets its reason.
        press(R.string.dialog_reservation_cancel_survey_change_of_plans_check)
        press(R.string.dialog_reservation_cancel_survey_car_too_damaged_check)
        survey.noButton.performClick()
        press(R.string.common_yes)
        val reservation = client().sharings.single()
        app.waitUntil(30) { reservation.end != null }
        assertEquals(listOf("CAR_TOO_DAMAGED", "CHANGE_OF_PLANS"), reservation.cancelReasons)
        // The card goes and the reservation's summary opens.
        app.waitUntil(30) { app.navHost.navController.currentDestination?.id == R.id.rentalSummaryFragment }
        assertEquals("rentalSummaryFragment", app.name(app.navHost.navController.currentDestination!!.id))
        assertNull(map.reservationViewModel.reservationDetails.value)
    }

    @Test
    fun anExpiredReservationPushClearsTheCard() {
        onMap(reserved = true)
        reservationCard()
        // The server ends the reservation before it sends the push: its free time is over.
        client().sharings.single().start = java.time.Instant.now().minusSeconds(3600)
        app.activity.sendBroadcast(Intent(PushAction.RESERVATION_EXPIRED.toString()).setPackage(app.activity.packageName))
        app.waitUntil(10) { map().reservationViewModel.reservationDetails.value == null }
        assertNull(map().reservationViewModel.reservationDetails.value)
        assertTrue(app.texts(app.dialog().window!!.decorView).contains(app.activity.getString(R.string.reservation_expired_title)))
    }

    /** From the map's scan button to the code screen. */
    private fun openBikeCode(): PrineLixFragment {
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        map().binding.mapScanQrBtn.performClick()
        app.waitFor(R.id.prineLixFragment)
        return app.screen()
    }

    /** From the map's scan button to the code screen, where [code] is typed. */
    private fun typeBikeCode(code: String): PrineLixFragment {
        val screen = openBikeCode()
        screen.binding.rentWithQrCode.setText(code)
        app.idle()
        return screen
    }

    @Test
    fun job25ABikeCodeOpensTheBikesOffer() {
        onMap()
        val scan = openBikeCode()
        app.assertReadable("bike-qr")
        // Its close control goes back to the map.
        scan.binding.rentWithQrBackButton.performClick()
        app.waitFor(R.id.homeFragment)
        typeBikeCode("RB1001")
        // The bike's offer opens; renting goes on from there as for a car (job 24), here with the payment chooser.
        app.waitUntil(30) { app.navHost.childFragmentManager.primaryNavigationFragment is OfferFragment }
        val offer = OfferFragmentArgs.fromBundle(app.navHost.childFragmentManager.primaryNavigationFragment!!.requireArguments())
        assertEquals("bike-1" to VehicleType.BIKE, offer.vehicleId to offer.vehicleType)
    }

    @Test
    fun bikeCodesOfAnotherFormOrOfNoBikeAreRefused() {
        onMap()
        val invalid = typeBikeCode("A12345")
        // The form (two letters, four digits) is checked first; the code is cleared for another try.
        assertTrue(app.texts(app.dialog().window!!.decorView).contains(app.activity.getString(R.string.error_invalid_bike_qr_code)))
        assertEquals("", invalid.viewModel.mutableCodeInput.value)
        app.dialog().dismiss()
        invalid.binding.rentWithQrCode.setText("XY9999")
        app.waitUntil(20) { invalid.viewModel.mutableCodeInput.value == "" }
        assertTrue(app.texts(app.dialog().window!!.decorView).contains(app.activity.getString(R.string.error_invalid_bike_qr_code_title)))
        assertEquals(R.id.prineLixFragment, app.navHost.navController.currentDestination!!.id)
    }

    @Test
    fun aBikeReservedByAnotherUserIsRefused() {
        val other = "+48" + app.newDigits()
        app.signUp(other, complete = true)
        app.await(app.get<LoginUseCase>().login(other, app.password))
        val client = StandIns.backend.clients[other]!!
        app.await(app.get<ReservationRepository>().createReservation("bike-1", VehicleType.BIKE, client.id, ProfileType.PRIVATE,
            null, client.cards.single()["paymentProfileId"].asString))
        app.get<LoginRepository>().logout()
        onMap()
        val screen = typeBikeCode("RB1001")
        assertTrue(app.texts(app.dialog().window!!.decorView).contains(app.activity.getString(R.string.error_bike_already_rented)))
        assertEquals("", screen.viewModel.mutableCodeInput.value)
        assertEquals(R.id.prineLixFragment, app.navHost.navController.currentDestination!!.id)
    }
}
