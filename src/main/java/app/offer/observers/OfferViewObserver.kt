package app.offer.observers

import android.widget.TextView
import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.ui.offer.OfferFragment

class OfferViewObserver(private val fragment: OfferFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // The value's type must match kind: Int, Float, nullable Coordinates, String, then
            // Boolean for kind 4 and all others (null, a bike's, counts as false).
            0 -> fragment.setRangeText(fragment.binding.subtitleText, value as Int)
            1 -> fragment.setDistanceText(fragment.binding.descriptionText, value as Float)
            // A null location leaves the start location text unchanged.
            2 -> (value as Coordinates?)?.let { fragment.setLocationName(fragment.binding.footerText, it) }
            3 -> fragment.setTintColor(fragment.binding.nameText, value as String)
            4 -> fragment.applyRefuelBonus(fragment.binding.hintText, value == true)
            else -> fragment.applyWashBonus(fragment.binding.errorText, value == true)
        }
    }
}
