package listeners

import android.widget.TextView

/**
 * Joins text parts into one view: the full error text is the class simple name, a separator and
 * the message.
 */
object VehicleTitleFormatter {

    fun setErrorText(name: String?, separator: String, message: String?, view: TextView) {
        view.text = name + separator + message
    }
}
