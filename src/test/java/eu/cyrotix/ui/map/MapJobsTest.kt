package eu.cyrotix.ui.map

import android.content.SharedPreferences
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.map.MapEventListener
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.FragmentOfferBindingImpl
import eu.cyrotix.ui.databinding.ListVehicleMapBinding
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.offer.OfferFragment
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserDialog
import eu.cyrotix.ui.rental.starting.RentalStartingDialog
import eu.cyrotix.ui.reservation.ReservationConfirmFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.StandIns
import kotlin.math.roundToInt

// Jobs 17-25 (map, vehicles, reservation, rental start) from the app's start, against the stand-ins of stubs/server.
// Robolectric has no Google map and no fused location: the test hands the map the user's position as the
// location client would, and selects a vehicle as a marker tap does; the rest goes through the screens' views.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MapJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() {
        app.setUp()
        // Robolectric has no push token: the device's token stays sent, also when a late token deletion clears the flag.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).registerOnSharedPreferenceChangeListener(pushSent)
    }

    private val pushSent = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == "PUSH_SENT" && !prefs.getBoolean(key, false)) prefs.edit().putBoolean(key, true).apply()
    }

    @After
    fun tearDown() = app.tearDown()

    private fun homeNav() = app.screen<HomeFragment>().childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment

    private fun map(): MapFragment = app.screen(homeNav())

    /** Logs in and stands in Gdansk's old town (15 m from car-1): the map picks the city and loads its vehicles. */
    private fun onMap(): String {
        val phone = "+48" + app.newDigits()
        app.signUp(phone, complete = true)
        app.onMap(phone)
        return phone
    }

    /** The fragment of type [F] shown latest in the main host (dialogs are no primary fragments). */
    private inline fun <reified F : Fragment> shown(): F {
        app.waitUntil(30) { app.navHost.childFragmentManager.fragments.any { it is F && it.isResumed } }
        return app.navHost.childFragmentManager.fragments.filterIsInstance<F>().last()
    }

    private fun onTop(destination: Int) = app.navHost.navController.currentDestination?.id == destination

    /** The screen [F] in the main host, also while the loader shows over it. */
    private inline fun <reified F : Fragment> shownScreen(): F {
        app.waitUntil(30) { app.navHost.childFragmentManager.primaryNavigationFragment is F }
        return app.navHost.childFragmentManager.primaryNavigationFragment as F
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The vehicle card of [vehicleId] in the map's card sheet, once the vehicle is selected (as a marker tap does). */
    private fun selectCard(map: MapFragment, vehicleId: String): ListVehicleMapBinding {
        val vehicle = map.viewModel.vehicles.value!!.first { it.id == vehicleId }
        map.viewModel.onVehicleSelected(VehiclePosition(vehicle.vehicle))
        var card: ListVehicleMapBinding? = null
        app.waitUntil(20) {
            card = views(map.binding.placesList).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ListVehicleMapBinding }
                .firstOrNull { it.regNumber.number == vehicle.vehicle.visibleIdentity }
            card != null
        }
        return card!!
    }

    @Test
    fun job17MapShowsTheCityZonesAndVehicles() {
        onMap()
        val map = map()
        app.waitUntil(30) { map.viewModel.zonesWithVisibility.value?.first?.isNotEmpty() == true }
        // The nearest city is chosen; its zones and vehicles (nearest first) go to the map and the cards.
        assertEquals(listOf("Gdansk", "Poznan"), map.viewModel.cities.value!!.map { it.city.name })
        assertEquals("Gdansk", map.viewModel.selectedCity.value!!.city.name)
        assertEquals(listOf("zone-1", "zone-2", "zone-3"), map.viewModel.zonesWithVisibility.value!!.first.map { it.zone.id })
        assertEquals("car-1", map.vehicleMapAdapter.vehicles.first().id)
        assertEquals(setOf("car-1", "car-2", "car-3", "bike-1"), map.vehicleMapAdapter.vehicles.map { it.id }.toSet())
        assertEquals(map.vehicleMapAdapter.vehicles.map { it.id }, MapUtils.items.map { it.id })
    }

    @Test
    fun job21ReserveACar() {
        val phone = onMap()
        val map = map()
        val card = selectCard(map, "car-1")
        app.assertReadable("map-vehicle-card")
        card.reserveNowButton.performClick()
        val confirm = shownScreen<ReservationConfirmFragment>()
        app.waitUntil(20) { confirm.viewModel.statusAvailable.value == true && onTop(R.id.reservationConfirmFragment) }
        // The car model's reservation tariff (per minute, 0.89) fills the first row.
        app.waitUntil(20) { confirm.viewModel.tariffPositions.value != null }
        assertEquals(listOf("MINUTE", "0.89 zł"), listOf(confirm.binding.placeText.text.toString(), confirm.binding.priceText.text.toString()))
        confirm.binding.confirmButton.performClick()
        shown<PaymentProfileChooserDialog>().binding.confirmButton.performClick()
        app.waitUntil(30) { StandIns.backend.clients[phone]!!.sharings.isNotEmpty() }
        val reservation = StandIns.backend.clients[phone]!!.sharings.single()
        assertEquals("car-1" to true, reservation.vehicleId to reservation.reservation)
        assertEquals(StandIns.backend.clients[phone]!!.cards.single()["paymentProfileId"].asString, reservation.paymentProfileId)
        app.waitFor(R.id.homeFragment)
    }

    @Test
    fun job24TheOfferNamesEachTariffBesideItsPriceAndANearCarsDistanceInMetres() {
        onMap()
        selectCard(map(), "car-1").confirmButton.performClick()
        val offer = shownScreen<OfferFragment>()
        app.waitUntil(20) { offer.viewModel.userLocation.value != null }
        // The device's position, about 200 m north of car-1.
        offer.viewModel.mutableCarLocation.value = Coordinates(54.3538, 18.646)
        offer.viewModel.updateDistance()
        app.waitUntil(20) { offer.viewModel.isStatusAvailable.value == true && onTop(R.id.offerFragment) }
        val distance = offer.viewModel.distanceMeters.value!!.roundToInt()
        assertTrue("$distance", distance in 150..250)
        assertEquals(app.activity.getString(R.string.common_distance_to_vehicle_m, distance), offer.binding.descriptionText.text.toString())
        // The car model's private tariff, per minute 0.89 and per kilometre 0.99, as its rows bind it.
        val adapter = offer.binding.offerView.adapter
        assertEquals(
            listOf("MINUTE", "0.89 zł", "KILOMETER", "0.99 zł"),
            (0 until adapter.itemCount).flatMap { i ->
                val row = adapter.createViewHolder(FrameLayout(app.activity), 0).also { adapter.bindViewHolder(it, i) }.binding
                listOf(row.offerRateTitle.text.toString(), row.offerRateCost.text.toString())
            },
        )
    }

    @Test
    fun job24RentNowStartsTheRental() {
        val phone = onMap()
        selectCard(map(), "car-1").confirmButton.performClick()
        val offer = shownScreen<OfferFragment>()
        // The device's position, as the location client hands it to the offer.
        app.waitUntil(20) { offer.viewModel.userLocation.value != null }
        offer.viewModel.mutableCarLocation.value = Coordinates(54.3521, 18.6461)
        offer.viewModel.updateDistance()
        app.waitUntil(20) { offer.viewModel.isStatusAvailable.value == true && onTop(R.id.offerFragment) }
        // Loaded: the loader frame is gone and the offer with its Rent shows.
        assertEquals(View.GONE, (offer.binding as FragmentOfferBindingImpl).loaderLayout.visibility)
        assertTrue(offer.binding.offerView.isShown && offer.binding.primaryButton.isShown)
        // No package covers this car: the Packages card (binding_19), which holds its title, is gone.
        assertTrue(offer.viewModel.isInsured.value != true && "Packages" in app.texts(offer.binding.rootLayout) && !offer.binding.rootLayout.isShown)
        app.assertReadable("offer")
        val client = StandIns.backend.clients[phone]!!
        // The service reports the new rental STARTING while the car opens (its first poll here).
        client.startingPolls = 1
        offer.binding.primaryButton.performClick()
        shown<PaymentProfileChooserDialog>().binding.confirmButton.performClick()
        app.waitUntil(30) { client.sharings.isNotEmpty() }
        val rental = client.sharings.single()
        assertEquals(listOf("car-1", false, client.cards.single()["paymentProfileId"].asString), listOf(rental.vehicleId, rental.reservation, rental.paymentProfileId))
        val opening = shown<RentalStartingDialog>()
        assertEquals(app.activity.getString(R.string.car_opening_title), opening.binding.titleText.text.toString())
        app.assertReadable("rental-starting-dialog")
        // The next poll (20 s on) finds the car open: the dialog closes.
        assertTrue(app.waitUntil(60) { !opening.isAdded })
    }
}
