/*
 * Runs the optional callback only when a map camera animation finishes.
 */
package eu.cyrotix.ui.map

import com.google.android.gms.maps.GoogleMap

class CameraMoveCallback(private val callback: (() -> Unit)?): GoogleMap.CancelableCallback {
    override fun onFinish() { callback?.invoke() }
    override fun onCancel() {}
}
