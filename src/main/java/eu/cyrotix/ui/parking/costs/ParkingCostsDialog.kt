/*
 * Shows a bottom sheet with the extra charge for a special parking and lets the user accept it.
 * The costs arrive in cents through ParkingCostsDialogArgs, and a positive starting cost is shown
 * in preference to an ending cost. The accept button's label, its navigation target and the
 * fragment result it sets under SPECIAL_PARKING_COSTS all follow from the same three arguments.
 */
package eu.cyrotix.ui.parking.costs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.ui.utils.SpanHelper
import eu.cyrotix.base.ui.utils.fontStyleCreator
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.DialogParkingCostsBinding

class ParkingCostsDialog: BaseBottomSheetDialog<BaseViewModel, DialogParkingCostsBinding>(BaseViewModel::class) {

    override val layoutId = R.layout.dialog_parking_costs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = ParkingCostsDialogArgs.fromBundle(requireArguments())

        if (args.startingCost > 0) {
            // Converts cents to currency units: 250 becomes 2.5f, and the replace below turns the
            // text 2.5 in the formatted string into 2,5.
            val price = args.startingCost.toFloat() / 100

            // Show the price with a decimal comma
            val content = getString(R.string.special_parking_extra_charge_start_content, price)
                .replace(price.toString(), price.toString().replace(".", ","))

            getString(R.string.special_parking_extra_charge_start_content_helper).let { helper ->
                binding.title.apply {
                    // Styles the text from the price to the end of the string, and separately the
                    // helper phrase where it first occurs in the content.
                    SpanHelper(content, this).apply {
                        addStyles(
                            content.indexOf(price.toString().replace(".", ",")),
                            content.length,
                            fontStyleCreator()
                        )
                        addStyles(
                            content.indexOf(helper),
                            content.indexOf(helper) + helper.length,
                            fontStyleCreator()
                        )
                    }.apply()
                }
            }
        } else if (args.endingCost > 0) {
            // Reached only when the starting cost is zero or negative, so arguments with both
            // costs positive show just the starting one.
            val price = args.endingCost.toFloat() / 100

            val content = getString(R.string.special_parking_extra_charge_end_content, price)
                .replace(price.toString(), price.toString().replace(".", ","))

            binding.title.apply {
                SpanHelper(content, this).apply {
                    addStyles(
                        content.indexOf(price.toString().replace(".", ",")),
                        content.length,
                        fontStyleCreator()
                    )
                }.apply()
            }
        }

        // Here the ending cost decides first, unlike the title: the label is release when it is
        // positive, otherwise rent or reserve according to isRent.
        binding.cancelButton.text = getString(
            if (args.endingCost > 0) {
                R.string.special_parking_extra_charge_release
            } else {
                if (args.isRent) {
                    R.string.special_parking_extra_charge_rent
                } else {
                    R.string.special_parking_extra_charge_reserve
                }
            }
        )

        binding.cancelButton.setOnSafeClickListener {
            if (args.endingCost > 0) {
                // The ending path looks up the activity's main navigation host rather than this
                // dialog's own controller.
                Navigation.findNavController(requireActivity(), R.id.mainNavHost)
                    .navigate(R.id.rentalEndingDialog)
            } else {
                findNavController().navigate(R.id.loaderDialog)
            }

            // The accepted key depends only on startingCost: with startingCost 0 and endingCost 0,
            // the end key is still set to true.
            setFragmentResult(
                "SPECIAL_PARKING_COSTS", bundleOf(
                    if (args.startingCost > 0) {
                        "SPECIAL_PARKING_START_COST_ACCEPTED" to true
                    } else {
                        "SPECIAL_PARKING_END_COST_ACCEPTED" to true
                    }
                )
            )
        }
    }
}
