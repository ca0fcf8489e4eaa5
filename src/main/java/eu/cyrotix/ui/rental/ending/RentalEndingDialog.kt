/*
 * Shows a dialog that cannot be cancelled and plays a frame animation. The dialog is sized to 90%
 * of the activity window width, with a transparent window background. The binding is created in
 * onCreateView and used in onViewCreated, so it is only valid from then on.
 */
package eu.cyrotix.ui.rental.ending

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import eu.cyrotix.ui.databinding.DialogRentalEndingBinding

class RentalEndingDialog : DialogFragment() {

    lateinit var binding: DialogRentalEndingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRentalEndingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.animationView.background as AnimationDrawable).start()
        binding.lifecycleOwner = viewLifecycleOwner
        dialog?.setCancelable(false)
        // On Android R and later, the width comes from the current window metrics. Older versions
        // read it from the default display size.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().windowManager.currentWindowMetrics.bounds.width()
        } else {
            val size = Point()
            requireActivity().windowManager.defaultDisplay.getSize(size)
            size.x
        }
        // For example, a width of 1080 gives 972 pixels, while the height wraps the content.
        dialog?.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
