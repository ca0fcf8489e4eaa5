package eu.cyrotix.ui.filter

import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.map.MapEventListener
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType
import eu.cyrotix.base.domain.model.ZoneType
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.DialogSpecialParkingBindingImpl
import eu.cyrotix.ui.databinding.FragmentFilterVehiclesBindingImpl
import eu.cyrotix.ui.databinding.FragmentMapBindingImpl
import eu.cyrotix.ui.databinding.FragmentValuationBindingImpl
import eu.cyrotix.ui.databinding.FragmentVehicleDetailsBindingImpl
import eu.cyrotix.ui.databinding.ListVehicleMapBinding
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.map.MapFragment
import eu.cyrotix.ui.map.MapUtils
import eu.cyrotix.ui.parking.SpecialParkingDialog
import eu.cyrotix.ui.duration.DurationChooserDialog
import eu.cyrotix.ui.parking.photo.PhotoFragment
import eu.cyrotix.ui.valuation.ValuationFragment
import eu.cyrotix.ui.valuationOffer.ValuationOfferFragment
import eu.cyrotix.ui.vehicle.VehicleDetailsFragment
import eu.cyrotix.ui.zones.ZonesForVehicleFragment
import java.lang.reflect.Proxy
import kotlin.math.roundToInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Jobs 18 (filter vehicles), 19 (vehicle details, price list, zones), 20 (trip estimate) and 35 (special-parking
// zone) from the map, against the stand-ins of stubs/server. Robolectric draws no Google map: the test hands the
// map the user's position as the location client would, and taps its markers through the map's own callback.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MapInfoJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    private fun map(): MapFragment = app.map()

    /** A complete user, signed in before the start, stands in Gdansk's old town: the map loads the city's vehicles. */
    private fun onMap(): MapFragment {
        val phone = "+48" + app.newDigits()
        app.signUp(phone, complete = true)
        return app.onMap(phone)
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The card of [vehicleId] once the vehicle is selected, as a tap on its marker does. */
    private fun card(map: MapFragment, vehicleId: String): ListVehicleMapBinding {
        map.viewModel.onVehicleSelected(map.viewModel.vehicles.value!!.first { it.id == vehicleId })
        var card: ListVehicleMapBinding? = null
        app.waitUntil(20) {
            card = views(map.binding.placesList).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ListVehicleMapBinding }
                .firstOrNull { it.regNumber.number == map.viewModel.vehicles.value!!.first { v -> v.id == vehicleId }.vehicle.visibleIdentity }
            card != null
        }
        return card!!
    }

    /** The row of [list] that shows [text] (or the one at [position]), scrolled into view: rows may fill the list. */
    private fun row(list: RecyclerView, text: String? = null, position: Int? = null): View {
        var found: View? = null
        app.waitUntil(20) {
            found = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                app.idle()
                list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { i == position || app.texts(it).contains(text) }
            }
            found != null
        }
        return found!!
    }

    private inline fun <reified F : Fragment> shown(): F {
        app.waitUntil(30) { app.navHost.childFragmentManager.fragments.any { it is F && it.isResumed } }
        return app.navHost.childFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /** A marker of the map tagged with [tag], as the map utils add them. */
    private fun marker(tag: Any, position: LatLng): Marker {
        val constructor = Marker::class.java.constructors.single()
        val delegate = constructor.parameterTypes.single()
        return constructor.newInstance(Proxy.newProxyInstance(delegate.classLoader, arrayOf(delegate)) { _, method, _ ->
            when (method.returnType) {
                IObjectWrapper::class.java -> ObjectWrapper.wrap(tag)
                LatLng::class.java -> position
                java.lang.Boolean.TYPE -> false
                java.lang.Float.TYPE -> 0f
                Integer.TYPE -> 0
                else -> null
            }
        }) as Marker
    }

    @Test
    fun job18FilteringByAGroupLeavesItsVehiclesOnTheMap() {
        val map = onMap()
        map.binding.zoomInButton.performClick()
        app.waitFor(R.id.filterVehiclesFragment)
        val filter = app.screen<FilterVehiclesFragment>()
        row(filter.binding.vehicleGroupsList, "Electric").performClick()
        // Loaded: the loader frame is gone and Apply shows in the frame shown when not loading.
        assertEquals(View.GONE, (filter.binding as FragmentFilterVehiclesBindingImpl).mboundView2.visibility)
        assertTrue(filter.binding.applyButton.isShown)
        app.assertReadable("filters")
        filter.binding.applyButton.performClick()
        app.waitFor(R.id.homeFragment)
        app.waitUntil(20) { map().viewModel.vehicles.value?.size == 1 }
        assertEquals(listOf("car-2"), map().viewModel.vehicles.value!!.map { it.id })
    }

    @Test
    fun job18AnExtraParameterKeepsTheCarsWithItAndIsShownAgainOnTheFilters() {
        val map = onMap()
        map.binding.zoomInButton.performClick()
        app.waitFor(R.id.filterVehiclesFragment)
        val filter = app.screen<FilterVehiclesFragment>()
        // The parameters stand in a fixed order: the first is the refuel bonus, which only car-1 has; bikes never pass.
        row(filter.binding.additionalParametersList, position = 0).performClick()
        filter.binding.applyButton.performClick()
        app.waitFor(R.id.homeFragment)
        app.waitUntil(20) { map().viewModel.vehicles.value?.size == 1 }
        assertEquals(listOf("car-1"), map().viewModel.vehicles.value!!.map { it.id })
        map().binding.zoomInButton.performClick()
        app.waitFor(R.id.filterVehiclesFragment)
        val again = app.screen<FilterVehiclesFragment>()
        assertEquals(listOf(FilterAdditionalParameterType.REFUEL), again.viewModel.additionalParameters.value!!.filter { it.isSelected }.map { it.type })
        assertEquals(app.activity.getString(R.string.filters_title) + " (1)", again.binding.titleText.text.toString())
    }

    @Test
    fun job19VehicleDetailsShowThePriceListAndTheZones() {
        val map = onMap()
        card(map, "car-1").buttonTwo.performClick()
        app.waitFor(R.id.vehicleDetailsDialog)
        val details = app.screen<VehicleDetailsFragment>()
        app.waitUntil(20) { details.viewModel.hasLoadedVehicle }
        // Loaded: the loader frame is gone and the car shows in the content.
        assertTrue(app.waitUntil(10) { (details.binding as FragmentVehicleDetailsBindingImpl).mContentGroup.visibility == View.GONE })
        assertTrue(details.binding.titleText.isShown && details.binding.offerView.isShown)
        app.assertReadable("vehicle-details")
        // The sheet shows the car and its private price list (per minute, per kilometre).
        assertTrue(app.texts(details.binding.root).containsAll(listOf("Citro C3", "GD 1001A", "5 seats")))
        assertEquals(listOf("MINUTE" to 0.89f, "KILOMETER" to 0.99f),
            details.viewModel.tariffs.value!!.single().rentalTariff.map { it.name to it.value })
        details.binding.actionButton.performClick()
        app.waitFor(R.id.zonesForCarFragment)
        val zones = app.screen<ZonesForVehicleFragment>()
        app.waitUntil(20) { zones.viewModel.zones.value != null }
        app.assertReadable("zones-for-car")
        assertEquals(listOf("zone-1"), zones.viewModel.zones.value!!.map { it.id })
    }

    @Test
    fun job19AVehicleAFewHundredMetresAwayShowsItsDistanceInMetres() {
        val map = onMap()
        card(map, "car-1").buttonTwo.performClick()
        app.waitFor(R.id.vehicleDetailsDialog)
        val details = app.screen<VehicleDetailsFragment>()
        app.waitUntil(20) { details.viewModel.hasLoadedVehicle }
        // The position a location fix would hand over: about 300 m north of car-1 (54.352, 18.646).
        details.viewModel.userLocation = LatLng(54.3547, 18.646)
        details.viewModel.updateDistance()
        app.idle()
        val metres = details.viewModel.distance.value!!.roundToInt()
        assertTrue(metres in 200..400)
        assertEquals("$metres m to the vehicle", details.binding.mileageText.text.toString())
    }

    @Test
    fun job20EstimateATripForAVehicleModel() {
        val map = onMap()
        (map.binding as FragmentMapBindingImpl).calculatorView.performClick()
        app.waitFor(R.id.valuationFragment)
        val valuation = app.screen<ValuationFragment>()
        valuation.binding.secondInput.requestFocus()
        valuation.binding.secondInput.setText("Gdansk")
        valuation.binding.thirdInput.requestFocus()
        valuation.binding.thirdInput.setText("Poznan")
        valuation.binding.thirdInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.waitUntil(30) { valuation.viewModel.route.value != null }
        // The stand-in prices the route's whole kilometres at the model's private kilometre rate: first the preselected
        // group's model (City, 0.99), then the model of the group chosen (Electric, 0.79).
        val km = valuation.viewModel.route.value!!.distance / 1000
        app.waitUntil(30) { valuation.viewModel.estimatedCost.value != "" }
        assertEquals("%.2f".format(java.util.Locale.US, km * 0.99), valuation.viewModel.estimatedCost.value)
        row(valuation.binding.firstRecyclerView, "Electric").performClick()
        app.waitUntil(30) { valuation.viewModel.estimatedCost.value != "%.2f".format(java.util.Locale.US, km * 0.99) }
        assertEquals("mm-2", valuation.viewModel.selectedMetamodel.value?.id)
        assertEquals("%.2f".format(java.util.Locale.US, km * 0.79), valuation.viewModel.estimatedCost.value)
        // Loaded: the loader frame is gone and the groups show in the content.
        assertEquals(View.GONE, (valuation.binding as FragmentValuationBindingImpl).mboundView1.visibility)
        assertTrue(valuation.binding.firstRecyclerView.isShown)
        app.assertReadable("estimate-groups")
        // The rental time is chosen through the field that asks for it and shows there; the parking time's stays empty.
        valuation.binding.fourthInput.performClick()
        shown<DurationChooserDialog>().run {
            app.assertReadable("duration-chooser")
            requireDialog().findViewById<Spinner>(R.id.durationChooserSpinnerDay)!!.setSelection(2)
            app.waitUntil(2) { false }
            dismiss()
        }
        app.waitUntil(10) { valuation.viewModel.time.value!! > 0 }
        assertTrue(valuation.binding.fourthInput.text!!.isNotEmpty())
        assertEquals("", valuation.binding.firstInput.text.toString())
    }

    @Test
    fun job20TheEstimateFromACarsCardReachesItsOffer() {
        val map = onMap()
        card(map, "car-1").calculator.performClick()
        app.waitFor(R.id.valuationFragment)
        val valuation = app.screen<ValuationFragment>()
        valuation.binding.thirdInput.requestFocus()
        valuation.binding.thirdInput.setText("Poznan")
        valuation.binding.thirdInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.waitUntil(30) { valuation.viewModel.isEstimateReady.value == true }
        // The start is the car's position; the price is the route at the car model's kilometre rate (City, 0.99).
        val price = "%.2f".format(java.util.Locale.US, valuation.viewModel.route.value!!.distance / 1000 * 0.99)
        assertEquals(price, valuation.viewModel.estimatedCost.value)
        assertTrue(app.waitUntil(20) { app.texts(valuation.binding.viewPager).contains(price.replace(".", ",") + " zł") })
        assertTrue(app.texts(valuation.binding.viewPager).contains("Citro C3"))
        app.assertReadable("estimate")
        valuation.binding.submitButton.performClick()
        // The offer asks for the payment profile at once: it stays the screen under that dialog.
        app.waitUntil(30) { app.navHost.childFragmentManager.primaryNavigationFragment is ValuationOfferFragment }
        val offer = app.screen<ValuationOfferFragment>()
        assertEquals(price, offer.viewModel.cost.value)
        assertEquals(price.replace(".", ",") + " zł", offer.binding.priceText.text.toString())
        app.assertReadable("valuation-offer")
    }

    @Test
    fun job35SpecialParkingMarkerShowsTheZoneAndItsCosts() {
        val map = onMap()
        app.waitUntil(30) { MapUtils.zoneMarkers.any { it.zone.type == ZoneType.SPECIAL_PAID_PARKING_ZONE } }
        val zone = MapUtils.zoneMarkers.first { it.zone.type == ZoneType.SPECIAL_PAID_PARKING_ZONE }
        MapEventListener(map, 3).onMarkerClick(marker(zone, zone.position))
        app.waitFor(R.id.showSpecialParking)
        val parking = shown<SpecialParkingDialog>()
        app.waitUntil(20) { parking.viewModel.startingCostLiveData.value != null }
        // The name, the address, the extra cost of starting (5 zl) and of ending (10 zl) a rental there.
        assertTrue(app.texts(parking.binding.root).containsAll(listOf("Airport parking", "Airport 1, Gdansk", "5 zł", "10 zł")))
        // The zone's map and photos show (the stand-in serves their pictures); a tap on a photo opens it on the photo screen.
        val photos = parking.binding.slotList
        app.waitUntil(30) { parking.binding.mapImage.drawable != null && (0..1).all { (photos.findViewHolderForAdapterPosition(it)?.itemView as? ImageView)?.drawable != null } }
        // Loaded: the loader frame is gone and the zone's photos show in the content.
        assertEquals(View.GONE, (parking.binding as DialogSpecialParkingBindingImpl).rootFrame.visibility)
        assertTrue(photos.isShown)
        app.assertReadable("special-parking")
        // The drive-to button opens the parking's pin in a maps app.
        parking.binding.specialParkingDriveTo.performClick()
        assertEquals("geo:54.375,18.600", shadowOf(app.activity.application).nextStartedActivity?.dataString)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.waitFor(R.id.photoFragment)
        val photo = app.screen<PhotoFragment>()
        app.waitUntil(30) { photo.binding.photoView.drawable != null }
        app.assertReadable("photo")
        photo.binding.backgroundImage.performClick()
        app.waitUntil { app.navHost.navController.currentDestination?.id != R.id.photoFragment }
        assertTrue(app.navHost.navController.currentDestination?.id != R.id.photoFragment)
    }
}
