/*
 * Pairs a retry attempt counter with a main-thread Handler.
 */
package eu.cyrotix.base.ui.utils

import android.os.Handler
import android.os.Looper

class GeocoderCountDownTimer(
    var attempts: Int = 0,
) {
    val handler: Handler = Handler(Looper.getMainLooper())
}
