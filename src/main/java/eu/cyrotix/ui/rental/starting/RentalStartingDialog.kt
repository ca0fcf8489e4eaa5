/*
 * Shows a progress dialog while a rental starts. The dialog cannot be cancelled, shows an animated
 * image, and takes its title and body text from the vehicle type in its arguments. onCreateView
 * inflates the data-binding layout and keeps the binding. onViewCreated relies on that binding: it
 * starts the animation, reads the arguments through RentalStartingDialogArgs, and sizes the window
 * to 90% of the screen width with a transparent background.
 */
package eu.cyrotix.ui.rental.starting

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.DialogRentalStartingBinding

class RentalStartingDialog : DialogFragment() {
    lateinit var binding: DialogRentalStartingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rental_starting, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the image's background is an AnimationDrawable; any other background
        // throws ClassCastException here.
        val animatedDrawable = binding.progressImage.background as AnimationDrawable
        animatedDrawable.start()

        binding.lifecycleOwner = viewLifecycleOwner

        // This when is used as an expression, so it must cover every VehicleType value; a new
        // value needs a branch here and in the content lookup below.
        val titleRes = when (RentalStartingDialogArgs.fromBundle(requireArguments()).vehicleType) {
            VehicleType.BIKE -> R.string.bike_unlocking_title
            VehicleType.CAR -> R.string.car_opening_title
        }
        binding.titleText.text = getString(titleRes)

        val contentRes = when (RentalStartingDialogArgs.fromBundle(requireArguments()).vehicleType) {
            VehicleType.BIKE -> R.string.bike_unlocking_content
            VehicleType.CAR -> R.string.car_opening_content
        }
        binding.contentText.text = getString(contentRes)

        // With this set, back presses and outside touches do not dismiss the dialog; it must be
        // closed from code.
        dialog?.setCancelable(false)
        // API 30 and later read the current window bounds; older versions fall back to the
        // deprecated display size.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().windowManager.currentWindowMetrics.bounds.width()
        } else {
            val size = Point()
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getSize(size)
            size.x
        }
        // For a 1080 px wide screen, (1080 * 0.9).toInt() gives 972 px; the height wraps the
        // content.
        dialog?.window?.setLayout((width * 0.9).toInt(), WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
