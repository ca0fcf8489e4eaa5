/*
 * Bundles several small callbacks behind one index: a BiFunction that pairs its two inputs, a tab
 * strategy that leaves tabs as they are, a marker listener that consumes clicks, and a Lottie
 * value callback that returns 0. Only the pairing reads the index.
 */
package app.ui.listeners2

import android.graphics.Bitmap
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.functions.BiFunction

class MiscCallbacks(val index: Int): BiFunction<Any?, Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy, GoogleMap.OnMarkerClickListener, SimpleLottieValueCallback<Any?> {
    override fun apply(one: Any, two: Any): Any = when(index) {
        // Indices 0 and 2 cast both inputs to lists and any other index casts them to bitmaps, so
        // a mismatched input throws ClassCastException.
        0, 2 -> (one as List<*>) to (two as List<*>)
        else -> (one as Bitmap) to (two as Bitmap)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs keep their default setup.
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Consume the click so the map skips its default behaviour.
        return true
    }

    override fun getValue(interpolator: LottieFrameInfo<Any?>?): Any? {
        return 0
    }

    companion object {
        val LIST_PAIR = MiscCallbacks(0)
        val BITMAP_PAIR = MiscCallbacks(1)
        val LIST_PAIR_ALT = MiscCallbacks(2)
        val BITMAP_PAIR_THIRD = MiscCallbacks(3)
        val BITMAP_PAIR_FOURTH = MiscCallbacks(4)
        val BITMAP_PAIR_FIFTH = MiscCallbacks(5)
    }
}
