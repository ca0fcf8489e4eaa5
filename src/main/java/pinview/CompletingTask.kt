package pinview

import eu.cyrotix.base.ui.shared.PinView
import eu.cyrotix.ui.bike.qr.PrineLixFragment

/**
 * Posted on the pin view once a code is present: completes the pin input as if the last digit had
 * been typed, unless the screen's view is gone by then.
 */
class CompletingTask(private val pinView: PinView, private val fragment: PrineLixFragment) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            pinView.onCompleteListener?.invoke()
        }
    }
}
