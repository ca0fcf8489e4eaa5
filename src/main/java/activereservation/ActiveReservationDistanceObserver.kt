/*
 * Turns an observed float into styled text on the active reservation view. Kind 0 writes the same
 * distance string to both the title and subtitle texts, while other kinds write a rounded range to
 * the distance text. Each text gets one style span that starts at the first occurrence of the
 * rounded number's digits and runs to the end of the string.
 */
package activereservation

import android.content.Context
import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.utils.SpanHelper
import eu.cyrotix.base.ui.utils.fontStyleCreator
import eu.cyrotix.ui.R
import eu.cyrotix.ui.reservation.active.ActiveReservationView
import kotlin.math.roundToInt

/** Kind 0 shows the distance to the vehicle, any other kind shows the vehicle's range. */
class ActiveReservationDistanceObserver(
        val context: Context,
        val view: ActiveReservationView,
        val kind: Int
) : Observer<Float?> {

    override fun onChanged(value: Float?) {
        when (kind) {
            // A null distance leaves both texts as they were.
            0 -> if (value != null) {
                var string: String
                val number: Int

                // Exactly 1000 stays in metres, 1499 becomes 1 km and 1500 becomes 2 km because
                // roundToInt rounds halves up.
                if (value > 1_000F) {
                    number = (value / 1_000).roundToInt()
                    string = context.getString(R.string.common_distance_to_km, number)
                } else {
                    number = value.roundToInt()
                    string = context.getString(R.string.common_distance_to_m, number)
                }

                val collapsedHelper = SpanHelper(string, view.binding.titleText)
                collapsedHelper.addStyles(
                        string.indexOf(number.toString()),
                        string.length,
                        fontStyleCreator()
                )
                collapsedHelper.apply()

                val mapHelper = SpanHelper(string, view.binding.subtitleText)
                mapHelper.addStyles(
                        string.indexOf(number.toString()),
                        string.length,
                        fontStyleCreator()
                )
                mapHelper.apply()
            }
            else -> {
                // Unlike kind 0, a null value throws here.
                val range = value!!.roundToInt()
                val string = context.getString(R.string.common_range_km, range)

                val rangeHelper = SpanHelper(string, view.binding.distanceText)
                rangeHelper.addStyles(
                        string.indexOf(range.toString()),
                        string.length,
                        fontStyleCreator()
                )
                rangeHelper.apply()
            }
        }
    }
}
