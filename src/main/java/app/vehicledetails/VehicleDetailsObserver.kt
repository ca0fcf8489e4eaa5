/*
 * Applies one LiveData update to a VehicleDetailsFragment, choosing the branch by the kind fixed
 * at construction and casting the untyped value to that branch's type, so a value of the wrong
 * type throws ClassCastException. Each branch runs inside fragment.run, so adapter, binding and
 * string lookups resolve against the fragment.
 */
package app.vehicledetails

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.lifecycle.Observer

import eu.cyrotix.base.ui.utils.SpanHelper
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.vehicle.CarDetail
import eu.cyrotix.base.ui.utils.fontStyleCreator
import eu.cyrotix.base.ui.utils.isColorFromBackendEnabled
import eu.cyrotix.ui.R
import eu.cyrotix.ui.vehicle.VehicleDetailsFragment
import eu.cyrotix.ui.vehicle.VehicleDetailsFragmentArgs

// kind selects which of the fragment's observers this instance acts as
class VehicleDetailsObserver(val fragment: VehicleDetailsFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(kind) {
            0 -> { fragment.run {
        // The list is replaced as a whole, and notifyDataSetChanged redraws every row.
        detailAdapter.items = it as List<CarDetail>
        detailAdapter.notifyDataSetChanged()
        } }
            1 -> { fragment.run {
        it as String
        // Blank strings are not parsed; a value such as "#FF0000" becomes a single-state tint on
        // the colour label.
        if (context?.isColorFromBackendEnabled() == true && it.isNotBlank()) {
            binding.colorText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
        }
        } }
            2 -> { fragment.run {
                it as Boolean
        // The offer is shown only for a false value while the scrollToOffer navigation argument is
        // set; the view then scrolls to the offer's bottom coordinate.
        if (!it && VehicleDetailsFragmentArgs.fromBundle(requireArguments()).scrollToOffer) {
            binding.offerView.show()
            binding.scrollView.scrollTo(0, binding.offerView.bottom)
        }
        } }
            3 -> { fragment.run { it as Int
        showRange(it) } }
            4 -> { fragment.run { it as Float
            showDistance(it) } }
            5 -> { fragment.run {
                it as Boolean
        if (it) {
            val message = getString(R.string.car_details_refuel_bonus)
            try {
                val helper = SpanHelper(message, binding.yearText)
                // indexOf gives -1 when the helper text is absent from the message; if styling
                // throws IndexOutOfBoundsException, the catch shows the unstyled message instead.
                helper.addStyles(message.indexOf(getString(R.string.car_details_refuel_bonus_helper)), message.length, fontStyleCreator())
                helper.apply()
            } catch (iobe: IndexOutOfBoundsException) {
                binding.yearText.text = getString(R.string.car_details_refuel_bonus)
            }
        }
        } }
            else -> { fragment.run { it as Boolean
        if (it) {
            // Mirrors the refuel branch for the wash bonus in subtitleText; a false value leaves
            // the text untouched.
            val message = getString(R.string.car_details_wash_bonus)
            try {
                val helper = SpanHelper(message, binding.subtitleText)
                helper.addStyles(message.indexOf(getString(R.string.car_details_wash_bonus_helper)), message.length, fontStyleCreator())
                helper.apply()
            } catch (iobe: IndexOutOfBoundsException) {
                binding.subtitleText.text = getString(R.string.car_details_wash_bonus)
            }
        }
        } }
        }
    }

}
