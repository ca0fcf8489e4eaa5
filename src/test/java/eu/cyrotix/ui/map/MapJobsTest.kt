package eu.cyrotix.ui.map

import androidx.navigation.fragment.NavHostFragment
import app.map.MapEventListener
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Jobs 17-25 (map, vehicles, reservation, rental start) from the app's start, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MapJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() { org.robolectric.shadows.ShadowLog.stream = System.out; app.setUp() }

    @After
    fun tearDown() = app.tearDown()

    private fun homeNav() = app.screen<HomeFragment>().childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment

    private fun map(): MapFragment = app.screen(homeNav())

    @Test
    fun job17MapShowsTheCityZonesAndVehicles() {
        app.startLoggedIn()
        val map = map()
        app.waitUntil(30) { map.viewModel.cities.value?.isNotEmpty() == true }
        println("PROBE cities=" + map.viewModel.cities.value?.map { it.city.name } + " selected=" + map.viewModel.selectedCity.value?.city?.name)
        MapEventListener(map, 0).onSuccess(android.location.Location("gps").apply { latitude = 54.353; longitude = 18.647 })
        app.waitUntil(40) { map.viewModel.vehicles.value?.isNotEmpty() == true && map.viewModel.zonesWithVisibility.value?.first?.isNotEmpty() == true}
        println("PROBE cities=" + map.viewModel.cities.value?.map { it.city.name } + " selected=" + map.viewModel.selectedCity.value?.city?.name)
        println("PROBE zones=" + map.viewModel.zonesWithVisibility.value)
        println("PROBE vehicles=" + map.viewModel.vehicles.value?.map { it.id })
    }
}
