/*
 * Bottom sheet that lists refuelling instructions as three step views, each filled with text
 * points built from string resources. onCreateView lets the base class create the view before it
 * uses binding, then wires the close button and adds the points. onViewCreated then configures the
 * sheet through setupBottomSheet.
 */
package eu.cyrotix.ui.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import eu.cyrotix.base.ui.utils.InstructionUtils
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.DialogRefuelInstructionBinding

class RefuelInstructionDialog : BaseBottomSheetDialog<BaseViewModel, DialogRefuelInstructionBinding>(BaseViewModel::class) {
    override val layoutId = R.layout.dialog_refuel_instruction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            // dialog is nullable, so the safe call makes a close tap do nothing rather than crash
            // when no dialog is attached.
            washInstructionClose.setOnSafeClickListener { dialog?.dismiss() }
            // Each step receives its points in call order: step one gets two strings, step two
            // gets one and step three gets two.
            refuelStep1.apply {
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.refuel_step_1_1))
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.refuel_step_1_2))
            }
            refuelStep2.apply {
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.refuel_step_2_1))
            }
            refuelStep3.apply {
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.refuel_step_3_1))
                addPoint(InstructionUtils.inflateTextPoint(requireContext(), container, R.string.refuel_step_3_2))
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }
}
