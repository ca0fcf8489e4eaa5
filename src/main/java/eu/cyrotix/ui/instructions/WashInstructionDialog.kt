/*
 * Bottom sheet that walks the user through a car wash in four steps, built in onCreateView. The
 * steps are made from string-resource text points, an inflated image view and one point holding a
 * tappable link. A navigation argument decides whether the report button row is visible.
 * setupBottomSheet is invoked at the end of onCreateView and again in onViewCreated.
 */
package eu.cyrotix.ui.instructions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import eu.cyrotix.base.ui.utils.InstructionUtils
import eu.cyrotix.base.ui.utils.SpanHelper
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.DialogWashInstructionBinding
import eu.cyrotix.ui.databinding.ViewWashCarImagesBinding

class WashInstructionDialog : BaseBottomSheetDialog<BaseViewModel, DialogWashInstructionBinding>(BaseViewModel::class) {
    override val layoutId = R.layout.dialog_wash_instruction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            washInstructionClose.setOnSafeClickListener { dialog?.dismiss() }

            // requireArguments fails when the dialog was opened without arguments, and fromBundle
            // throws if canMakeReport is absent, so callers must always pass the flag; true shows
            // the report row, false hides it.
            if (WashInstructionDialogArgs.fromBundle(requireArguments()).canMakeReport) {
                reportButtonLayout.show()
            } else {
                reportButtonLayout.hide()
            }

            washStep1.apply {
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_1_1))
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_1_2))
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_1_3))
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_1_4))
            }
            washStep2.apply {
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_2_1))
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_2_2))
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_2_3))
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_2_4))
            }
            washStep3.apply {
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_3_1))
                // The image layout is inflated with attachToRoot false, so addSpacedView receives
                // a view that has no parent yet.
                addSpacedView(DataBindingUtil.inflate<ViewWashCarImagesBinding>(LayoutInflater.from(requireContext()), R.layout.view_wash_car_images, container, false).root, 0)
            }
            washStep4.apply {
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.wash_step_4_1))
                val fullText = getString(R.string.wash_step_4_2)
                val wordToSpan = getString(R.string.wash_step_4_2_helper)
                // The helper word links to the terms of service document
                val spanHelper = SpanHelper(fullText, TextView(requireContext()))
                // The span covers the last occurrence of the helper word: for full text "Read the
                // terms" and helper "terms", lastIndexOf gives 9 and the end is 9 + 5 = 14. If the
                // word appears more than once, only its final appearance becomes a link.
                spanHelper.addClickableSpan(fullText.lastIndexOf(wordToSpan), fullText.lastIndexOf(wordToSpan) + wordToSpan.length) {
                    // A tap on the span asks the system to open the document in whichever app
                    // handles ACTION_VIEW for that address.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://carsharing.example/images/regulamin/RegulaminUmyj.pdf")))
                }
                // The built spannable, not the plain string, is passed, so the clickable range is
                // carried into the inflated point.
                addPoint(InstructionUtils.inflateTextPointWithSpan(requireContext(), container, spanHelper.buildSpannable(), true))
            }
        }
        setupBottomSheet()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }
}
