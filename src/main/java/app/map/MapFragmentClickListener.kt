/*
 * Routes clicks on the map screen by selector: 0 reloads user info and opens the navigation
 * drawer, 1 forwards the click to the add button, and any other value calls the fragment's
 * action-button handler.
 */
package app.map

import android.view.Gravity
import android.view.View
import eu.cyrotix.ui.databinding.FragmentMapBinding
import eu.cyrotix.ui.map.MapFragment

class MapFragmentClickListener(private val fragment: MapFragment,
                               private val selector: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                with(fragment.menuViewModel) { loadUserInfo() }
                with(fragment.binding as FragmentMapBinding) {
                    drawerLayout.openDrawer(Gravity.START, true)
                }
            }
            1 -> (fragment.binding as FragmentMapBinding).addButton.performClick()
            else -> fragment.onActionButtonClick()
        }
    }
}
