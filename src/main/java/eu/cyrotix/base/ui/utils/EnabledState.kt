package eu.cyrotix.base.ui.utils

import android.view.View

/**
 * Turns a view on or off for touch, as the login slides do while the phone input is open.
 */
fun setEnabledState(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}
