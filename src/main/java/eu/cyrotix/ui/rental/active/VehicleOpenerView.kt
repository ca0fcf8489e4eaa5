/*
 * Wraps an OpenerSlider in a layout with open and closed panels and keeps the panels, the slider
 * position and the locked flag in step. A completed swipe hides one panel, shows the other and
 * sets locked, whose setter moves the slider again without a new callback.
 * setOnSlideCompleteListener swaps in a wrapper that also forwards the result to the caller.
 * locked is saved and restored through Icepick's @State, and vehicleType chooses the bike or car
 * label texts.
 */
package eu.cyrotix.ui.rental.active

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewVehicleOpenerBinding
import icepick.Icepick
import icepick.State

class VehicleOpenerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    interface OnSlideCompleteListener {
        fun onSlideComplete(open: Boolean)
    }

    private val binding = ViewVehicleOpenerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Default listener, used until setOnSlideCompleteListener replaces it; assigning locked
        // here goes through the setter below, so the slider is pushed to its end position again
        // without a second callback.
        binding.slider.listener = object : OnSlideCompleteListener {
            override fun onSlideComplete(open: Boolean) {
                showOpenLayout(open)
                locked = !open
            }
        }
    }

    private fun showOpenLayout(openLayout: Boolean) {
        if (openLayout) {
            binding.closeLayout.hide()
            binding.openLayout.show()
        } else {
            binding.closeLayout.show()
            binding.openLayout.hide()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Icepick restores the @State fields from its own bundle and passes the wrapped parent
        // state on to FrameLayout.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    fun setOnSlideCompleteListener(listener: OnSlideCompleteListener) {
        // This replaces the default listener rather than adding to it, so the panel and locked
        // updates are repeated here before the caller is told.
        binding.slider.listener = object : OnSlideCompleteListener {
            override fun onSlideComplete(open: Boolean) {
                showOpenLayout(open)
                locked = !open
                listener.onSlideComplete(open)
            }
        }
    }

    @State
    var locked: Boolean = false
        set(lock) {
            field = lock
            // Passing true as locked drives the slider to 0 with the locked thumb and shows the
            // closed layout; false drives it to 100 and shows the open one. arrive is false, so
            // the listener is not called.
            binding.slider.settle(false, !lock, lock)
            showOpenLayout(!lock)
        }

    var vehicleType: VehicleType = VehicleType.CAR
        set(value) {
            // Only BIKE and CAR change the texts; any other type keeps the labels already shown
            // but is still stored.
            when (value) {
                VehicleType.BIKE -> {
                    binding.swipeLeftLabel.text = context.getString(R.string.active_rental_swipe_left_bike)
                    binding.closeText.text = context.getString(R.string.active_rental_swipe_right_bike)
                }
                VehicleType.CAR -> {
                    binding.swipeLeftLabel.text = context.getString(R.string.active_rental_swipe_left)
                    binding.closeText.text = context.getString(R.string.active_rental_swipe_right)
                }
                else -> {
                }
            }
            field = value
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
